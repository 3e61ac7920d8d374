#!/bin/bash
# Recomputes build/out.txt: starts from the files without errors in the whole-tree compile, drops the files
# with errors and compiles again until the rest builds. Run it after adding classes.
# Files named in build/keep-out.txt (second copies of a class) stay out whatever happens.
set -u
cd "$(dirname "$0")/.."
mkdir -p target

keep=$(grep -v '^#' build/keep-out.txt 2>/dev/null | sed '/^$/d')
mvn -q compile -Pwhole >target/whole-kotlin.log 2>&1
mvn -q compile -Pwhole -Dkotlin.phase=none >target/whole-java.log 2>&1
seed=$(python3 build/errors.py --files target/whole-kotlin.log target/whole-java.log)
out=$(printf '%s\n%s\n' "$keep" "$seed" | sed '/^$/d' | sort -u)
for round in $(seq 1 40); do
  { echo '# Files kept out of the build until the classes they need exist (see README); made by build/update-out.sh'
    printf '%s\n' "$out" | sed '/^$/d'; } > build/out.txt
  mvn -q compile >target/update-out.log 2>&1 && { echo "round $round: builds, $(printf '%s\n' "$out" | sed '/^$/d' | wc -l) files out"; exit 0; }
  bad=$(python3 build/errors.py --files target/update-out.log)
  if [ -z "$bad" ]; then echo "the build fails, but on no source file:"; tail -30 target/update-out.log; exit 1; fi
  echo "round $round: $(printf '%s\n' "$bad" | wc -l) more files out"
  out=$(printf '%s\n%s\n' "$out" "$bad" | sed '/^$/d' | sort -u)
done
