#!/bin/bash
# Builds the stand-in native library libchronos.so (see chronos.c) into DIR (default: next to
# this script). The Maven build runs it into target/native and points the tests' JVM there.
set -e
OUT="$(mkdir -p "${1:-$(dirname "$0")}" && cd "${1:-$(dirname "$0")}" && pwd)"
cd "$(dirname "$0")"
JH="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}"
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$OUT/libchronos.so" chronos.c
