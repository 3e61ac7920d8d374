"""Image work for watch faces, called from the app through Python (module `resize`).

resize(data, width, height, name) -> bytes
    Scales a PNG image to width x height (nearest neighbour) and returns it as PNG. A height of 0
    keeps the aspect ratio. The name, when given, is the picture's title (a tEXt chunk): the
    verification face carries its code so. Data that is not a PNG (a watch-face binary) is
    returned unchanged.
quantize(data, colors) -> bytes
    Reduces a PNG image to at most `colors` colours (uniform levels per channel) and returns PNG.
Only the standard library is used (zlib, struct).
"""
import struct
import zlib

PNG_SIGNATURE = b"\x89PNG\r\n\x1a\n"


def _chunks(data):
    pos = 8
    while pos < len(data):
        length, = struct.unpack(">I", data[pos:pos + 4])
        yield data[pos + 4:pos + 8], data[pos + 8:pos + 8 + length]
        pos += 12 + length


def decode_png(data):
    """Returns (width, height, rows) with rows of RGBA tuples; 8-bit non-interlaced PNGs."""
    idat = b""
    palette = []
    alpha = b""
    for kind, body in _chunks(data):
        if kind == b"IHDR":
            width, height, depth, colour, _, _, interlace = struct.unpack(">IIBBBBB", body)
        elif kind == b"PLTE":
            palette = [tuple(body[i:i + 3]) for i in range(0, len(body), 3)]
        elif kind == b"tRNS":
            alpha = body
        elif kind == b"IDAT":
            idat += body
    if depth != 8 or interlace:
        raise ValueError("only 8-bit non-interlaced PNG images are supported")
    channels = {0: 1, 2: 3, 3: 1, 4: 2, 6: 4}[colour]
    raw = zlib.decompress(idat)
    stride = width * channels
    rows = []
    previous = bytearray(stride)
    pos = 0
    for _ in range(height):
        kind = raw[pos]
        line = bytearray(raw[pos + 1:pos + 1 + stride])
        pos += 1 + stride
        for i in range(stride):
            left = line[i - channels] if i >= channels else 0
            up = previous[i]
            corner = previous[i - channels] if i >= channels else 0
            if kind == 1:
                line[i] = (line[i] + left) & 0xff
            elif kind == 2:
                line[i] = (line[i] + up) & 0xff
            elif kind == 3:
                line[i] = (line[i] + ((left + up) >> 1)) & 0xff
            elif kind == 4:
                p = left + up - corner
                pa, pb, pc = abs(p - left), abs(p - up), abs(p - corner)
                pred = left if pa <= pb and pa <= pc else (up if pb <= pc else corner)
                line[i] = (line[i] + pred) & 0xff
        previous = line
        pixels = []
        for x in range(width):
            px = line[x * channels:(x + 1) * channels]
            if colour == 0:
                pixels.append((px[0], px[0], px[0], 255))
            elif colour == 2:
                pixels.append((px[0], px[1], px[2], 255))
            elif colour == 3:
                r, g, b = palette[px[0]]
                pixels.append((r, g, b, alpha[px[0]] if px[0] < len(alpha) else 255))
            elif colour == 4:
                pixels.append((px[0], px[0], px[0], px[1]))
            else:
                pixels.append(tuple(px))
        rows.append(pixels)
    return width, height, rows


def encode_png(width, height, rows, title=None):
    raw = bytearray()
    for row in rows:
        raw.append(0)
        for pixel in row:
            raw.extend(pixel)

    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    text = chunk(b"tEXt", b"Title\0" + str(title).encode("latin-1", "replace")) if title else b""
    return (PNG_SIGNATURE + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0)) + text
            + chunk(b"IDAT", zlib.compress(bytes(raw))) + chunk(b"IEND", b""))


def resize(data, width, height, name=None):
    data = bytes(data)
    if not data.startswith(PNG_SIGNATURE):
        return data
    src_w, src_h, rows = decode_png(data)
    width = int(width) if width else src_w
    height = int(height) if height else max(1, round(src_h * width / src_w))
    scaled = [[rows[y * src_h // height][x * src_w // width] for x in range(width)]
              for y in range(height)]
    return encode_png(width, height, scaled, name)


def quantize(data, colors):
    width, height, rows = decode_png(bytes(data))
    levels = 2
    while (levels + 1) ** 3 <= max(int(colors), 8):
        levels += 1
    step = 255 / (levels - 1)

    def level(v):
        return int(round(round(v / step) * step))
    out = [[(level(r), level(g), level(b), a) for r, g, b, a in row] for row in rows]
    return encode_png(width, height, out)
