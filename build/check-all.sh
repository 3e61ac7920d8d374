#!/bin/bash
# Compiles the whole tree, nothing left out, and prints every error by file:
# first the Kotlin compiler (which reads the Java files too), then javac alone
# (Java files that use Kotlin classes then also report those as missing).
# Usage: bash build/check-all.sh [path-prefix ...]   (only errors in files under those paths)
cd "$(dirname "$0")/.."
mvn -q compile -Pwhole >target/whole-kotlin.log 2>&1
mvn -q compile -Pwhole -Dkotlin.phase=none >target/whole-java.log 2>&1
python3 build/errors.py target/whole-kotlin.log target/whole-java.log -- "$@"
