#!/bin/sh
# Runs in generate-sources: copies src/main/java and stubs/ (but its Node backend) into target/src-main, leaving out the
# files named in tools/excluded-sources.txt (one path a line, relative to src/main/java; # comments).
# kotlinc and javac compile that copy. Usage: sources.sh <basedir> <builddir>
set -eu
BASE=$(cd "$1" && pwd)
OUT="$2/src-main"
rm -rf "$OUT" && mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
[ -d "$BASE/stubs" ] && (cd "$BASE/stubs" && tar cf - --exclude=./backend .) | (cd "$OUT" && tar xf -)
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/tools/excluded-sources.txt" | grep -v '^$' | while read -r f; do
  rm -f "$OUT/$f"
done
echo "sources: $(find "$OUT" -name '*.java' -o -name '*.kt' | wc -l) files to compile"
