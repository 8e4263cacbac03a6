#!/usr/bin/env bash
# javac takes only folders from the source list, so each single .java file named in
# tools/java-files.txt (a path under src/main/java, one a line) is copied with its package path
# into target/generated-sources/java-files, a source folder of the build.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=$base/target/generated-sources/java-files
rm -rf "$out"
mkdir -p "$out"
grep -v -e '^\s*#' -e '^\s*$' "$base/tools/java-files.txt" | while read -r f; do
  mkdir -p "$out/$(dirname "$f")"
  cp "$base/src/main/java/$f" "$out/$f"
done
