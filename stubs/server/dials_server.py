#!/usr/bin/env python3
"""Stand-in for the dials server (share links, dial downloads, developer dials), which is not
reachable here. A small local HTTP server on 127.0.0.1 using only the standard library.

The app takes its base URL from the setting api.DialsServer (system property chronos.dials.url,
default http://127.0.0.1:8642). Start: python3 stubs/server/dials_server.py [port]

  GET /api/dials                          -> JSON {"data": [dial, ...]}  (all published dials)
  GET /api/dials?author=NAME              -> JSON {"data": [...]}        (one developer's dials)
  GET /api/dials/download?md5=M&type=png  -> the dial's preview PNG
  GET /api/dials/download?md5=M&type=bin  -> the dial's binary file
  GET /dials?share=ID                     -> a small HTML page naming the shared dial
A dial is {"name", "description", "size", "width", "height", "style", "type", "md5", "author",
"watches", "downloads", "id"}, the fields the app reads.
"""
import hashlib
import json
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
            author = query.get("author")
            found = [public(d) for d in DIALS if author is None or d["author"] == author]
            self.send(200, json.dumps({"data": found}).encode(), "application/json")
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

    def log_message(self, *args):
        pass


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8642
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()


if __name__ == "__main__":
    main()
