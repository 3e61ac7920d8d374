#!/usr/bin/env python3
"""Stand-in for the dials server (share links, dial downloads, developer dials), which is not
reachable here. A small local HTTP server on 127.0.0.1 using only the standard library.

The app takes its base URL from the setting api.DialsServer (system property chronos.dials.url,
default http://127.0.0.1:8642). Start: python3 stubs/server/dials_server.py [port]

  GET /api/dials                          -> JSON {"data": [dial, ...]}  (all published dials)
  GET /api/dials?author=NAME              -> JSON {"data": [...]}        (one developer's dials)
  GET /api/dials?md5=M                    -> JSON {"data": [...]}        (one dial's details)
  POST /api/dials/upload (multipart)      -> publishes a dial: file parts image and binary, plain
                                             parts name, description, author, width, height,
                                             watch, mode, version; JSON {"data": [dial]}
  POST /api/dials/delete                  -> form fields username U, watch, name, md5 M: removes
                                             U's dial M; JSON {"data": []}, or status 404 and
                                             success false when U has no such dial
  GET /api/developer?username=U&watch=W   -> registers developer U for watch W; JSON
                                             {"data": [{"username", "watch"}]}, or status 409 and
                                             success false when U belongs to another watch
  GET /api/dials/download?md5=M&type=png  -> the dial's preview PNG
  GET /api/dials/download?md5=M&type=bin  -> the dial's binary file
  GET /dials?share=ID                     -> a small HTML page naming the shared dial
Every JSON reply also carries "success" (true unless said otherwise). A dial is {"name",
"description", "size", "width", "height", "style", "type", "md5", "author", "watches",
"downloads", "id"}, the fields the app reads.
"""
import hashlib
import json
import re
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse


def png(width, height, rgb):
    """A one-colour PNG of the given size."""
    row = b"\x00" + bytes(rgb) * width
    raw = row * height

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def face_binary(name, width, height):
    """A placeholder watch-face file: a 4-byte record count (0) followed by the name."""
    return struct.pack("<I", 0) + name.encode() + struct.pack("<HH", width, height)


DIALS = []
for i, (name, author, w, h, colour) in enumerate([
        ("Plain Blue", "sampledev", 240, 240, (40, 80, 200)),
        ("Plain Green", "sampledev", 240, 280, (40, 160, 80)),
        ("Plain Red", "alex", 360, 360, (200, 50, 50))]):
    data = face_binary(name, w, h)
    DIALS.append({"id": i + 1, "name": name, "description": name + " watch face", "size": len(data),
                  "width": w, "height": h, "style": 0, "type": 1, "md5": hashlib.md5(data).hexdigest(),
                  "author": author, "watches": "", "downloads": 0,
                  "_bin": data, "_png": png(w // 4, h // 4, colour)})


DEVELOPERS = {}


def public(dial):
    return {k: v for k, v in dial.items() if not k.startswith("_")}


class Handler(BaseHTTPRequestHandler):
    def send(self, code, body, kind):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path == "/api/dials":
            found = [public(d) for d in DIALS
                     if all(query[k] == d[k] for k in ("author", "md5") if k in query)]
            self.send(200, json.dumps({"success": True, "data": found}).encode(), "application/json")
        elif url.path == "/api/developer":
            username, watch = query.get("username", ""), query.get("watch", "")
            free = DEVELOPERS.setdefault(username, watch) == watch
            self.send(200 if free else 409, json.dumps({"success": free, "data": [
                {"username": username, "watch": DEVELOPERS[username]}]}).encode(), "application/json")
        elif url.path == "/api/dials/download":
            dial = next((d for d in DIALS if d["md5"] == query.get("md5")), None)
            if dial is None:
                self.send(404, b"not found", "text/plain")
            elif query.get("type", "bin") == "png":
                self.send(200, dial["_png"], "image/png")
            else:
                dial["downloads"] += 1
                self.send(200, dial["_bin"], "application/octet-stream")
        elif url.path == "/dials":
            dial = next((d for d in DIALS if str(d["id"]) == query.get("share")), None)
            title = dial["name"] if dial else "unknown dial"
            self.send(200, ("<html><body><h1>%s</h1></body></html>" % title).encode(), "text/html")
        else:
            self.send(404, b"not found", "text/plain")

    def do_POST(self):
        path = urlparse(self.path).path
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        if path == "/api/dials/delete":
            form = {k: v[0] for k, v in parse_qs(body.decode()).items()}
            kept = [d for d in DIALS if not (d["md5"] == form.get("md5") and d["author"] == form.get("username"))]
            found = len(kept) < len(DIALS)
            DIALS[:] = kept
            self.send(200 if found else 404, json.dumps({"success": found, "data": []}).encode(), "application/json")
            return
        if path != "/api/dials/upload":
            self.send(404, b"not found", "text/plain")
            return
        parts = {}
        boundary = self.headers.get_boundary()
        # Each part is "\r\n" headers "\r\n\r\n" content "\r\n" between two boundary lines;
        # the parts' own Content-Type (the app sends multipart/form-data for plain fields) is ignored.
        for chunk in body.split(b"--" + boundary.encode())[1:-1] if boundary else []:
            head, _, content = chunk[2:-2].partition(b"\r\n\r\n")
            name = re.search(rb'name="([^"]*)"', head)
            if name:
                parts[name.group(1).decode()] = content
        if not parts.get("binary") or not parts.get("image"):
            self.send(400, json.dumps({"success": False, "data": []}).encode(), "application/json")
            return
        text = {k: v.decode("utf-8", "replace") for k, v in parts.items() if k not in ("image", "binary")}
        md5 = hashlib.md5(parts["binary"]).hexdigest()
        DIALS[:] = [d for d in DIALS if d["md5"] != md5]
        dial = {"id": max([d["id"] for d in DIALS] + [0]) + 1, "name": text.get("name", ""),
                "description": text.get("description", ""), "size": len(parts["binary"]),
                "width": int(text.get("width") or 0), "height": int(text.get("height") or 0),
                "style": 0, "type": int(text.get("mode") or 1), "md5": md5,
                "author": text.get("author", ""), "watches": text.get("watch", ""), "downloads": 0,
                "_bin": parts["binary"], "_png": parts["image"]}
        DIALS.append(dial)
        self.send(200, json.dumps({"success": True, "data": [public(dial)]}).encode(), "application/json")

    def log_message(self, *args):
        pass


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8642
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()


if __name__ == "__main__":
    main()
