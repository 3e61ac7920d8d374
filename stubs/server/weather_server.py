#!/usr/bin/env python3
"""Stand-in for the weather API server (the forecast calls the app makes).

Answers GET /v1/forecast.json?key=..&q=..&days=N&aqi=no&lang=..&alerts=no with a made-up,
deterministic forecast in the shape the app reads: location (name, country, localtime_epoch ...),
current, and forecast.forecastday[] each with date_epoch, day (avgtemp_c, condition.code ...) and
24 hour entries (time_epoch, temp_c, condition.code, is_day, wind_kph, precip_mm, humidity, uv,
pressure_mb). No key is needed. Binds to 127.0.0.1 only.

Usage: python3 stubs/server/weather_server.py [port]   (default 8765, the app's default
weather_api_base is http://127.0.0.1:8765)
"""
import json
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

CODES = [1000, 1003, 1006, 1063, 1183, 1000]


def hour_entry(epoch, day_index, hour):
    temp = round(12.0 + 6.0 * (1 if 9 <= hour <= 18 else 0) + 0.5 * (hour % 6) - day_index, 1)
    return {
        "time_epoch": epoch,
        "time": time.strftime("%Y-%m-%d %H:%M", time.gmtime(epoch)),
        "temp_c": temp,
        "temp_f": round(temp * 9 / 5 + 32, 1),
        "is_day": 1 if 6 <= hour < 20 else 0,
        "condition": {"text": "Partly cloudy", "icon": "", "code": CODES[(day_index + hour // 4) % len(CODES)]},
        "wind_kph": 10.0 + hour % 5,
        "precip_mm": 0.1 * (hour % 3),
        "humidity": 60 + hour % 20,
        "uv": float(hour % 8 if 6 <= hour < 20 else 0),
        "pressure_mb": 1013.0 + day_index,
    }


def forecast(query, days):
    now = int(time.time())
    midnight = now - now % 86400
    forecastday = []
    for d in range(days):
        start = midnight + d * 86400
        hours = [hour_entry(start + h * 3600, d, h) for h in range(24)]
        temps = [h["temp_c"] for h in hours]
        forecastday.append({
            "date": time.strftime("%Y-%m-%d", time.gmtime(start)),
            "date_epoch": start,
            "day": {
                "maxtemp_c": max(temps),
                "mintemp_c": min(temps),
                "avgtemp_c": round(sum(temps) / len(temps), 1),
                "condition": {"text": "Partly cloudy", "icon": "", "code": CODES[d % len(CODES)]},
            },
            "hour": hours,
        })
    name = (query or "London").split(",")[0].strip() or "London"
    return {
        "location": {"name": name, "region": "", "country": "Local", "lat": 0.0, "lon": 0.0,
                     "tz_id": "UTC", "localtime_epoch": now,
                     "localtime": time.strftime("%Y-%m-%d %H:%M", time.gmtime(now))},
        "current": dict(hour_entry(now, 0, time.gmtime(now).tm_hour), last_updated_epoch=now),
        "forecast": {"forecastday": forecastday},
    }


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path != "/v1/forecast.json":
            self.send_error(404, "unknown path")
            return
        params = parse_qs(url.query)
        q = params.get("q", [""])[0]
        if not q:
            body = json.dumps({"error": {"code": 1003, "message": "Parameter q is missing."}}).encode()
            self.send_response(400)
        else:
            try:
                days = max(1, min(14, int(params.get("days", ["3"])[0])))
            except ValueError:
                days = 3
            body = json.dumps(forecast(q, days)).encode()
            self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        sys.stderr.write("weather_server: " + fmt % args + "\n")


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("weather server on http://127.0.0.1:%d" % port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
