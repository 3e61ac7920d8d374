#!/bin/bash
# Builds the stand-in native library libchronos.so (see chronos.c) next to this script.
set -e
cd "$(dirname "$0")"
JH="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}"
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o libchronos.so chronos.c
