#!/bin/bash
# Compiles the whole tree, nothing left out, and prints every error by file:
# first the Kotlin compiler (which reads the Java files too), then javac alone
# (Java files that use Kotlin classes then also report those as missing).
# Usage: bash build/check-all.sh [path-prefix ...]   (only errors in files under those paths)
# BUILD_DIR=DIR (default target) gives each concurrent run its own build directory.
cd "$(dirname "$0")/.."
B="${BUILD_DIR:-target}"; mkdir -p "$B"; B=$(cd "$B" && pwd)
mvn -q compile -Pwhole -Dbuild.dir="$B" >"$B/whole-kotlin.log" 2>&1
mvn -q compile -Pwhole -Dbuild.dir="$B" -Dkotlin.phase=none >"$B/whole-java.log" 2>&1
python3 build/errors.py "$B/whole-kotlin.log" "$B/whole-java.log" -- "$@"
