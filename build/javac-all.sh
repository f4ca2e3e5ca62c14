#!/usr/bin/env bash
# For developers: links the resources (aapt) and compiles the WHOLE tree (src/main/java, stubs, R)
# with javac in a private folder, writing every error to a log, to see an area's gaps before it is
# in the build. Safe to run from several shells at once. Needs one `mvn -q compile` run first
# (it fetches the AARs into target/aars and writes target/cp.txt).
# Usage: build/javac-all.sh [path-filter]   e.g. build/javac-all.sh com/zenroro/b2b/core/
set -uo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"; cd "$root"
work="${WORK:-/tmp/javac-all-$$}"; log="$work/errors.log"
mkdir -p "$work/out"
if ! bash build/gen-r.sh "$work" "$root/target/aars" > "$work/aapt.log" 2>&1; then
    echo "aapt failed:"; grep -i error "$work/aapt.log" | head -30; exit 1
fi
find src/main/java stubs/src/main/java "$work/generated-sources/r" -name '*.java' > "$work/files"
javac -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -encoding UTF-8 -proc:none -d "$work/out" \
    -cp "$root/target/aars/classes:$(cat target/cp.txt)" @"$work/files" > "$log" 2>&1
echo "errors in all: $(grep -c ': error:' "$log")  (log: $log)"
if [ -n "${1:-}" ]; then
    echo "errors under $1: $(grep ': error:' "$log" | grep -c "$1")"
    grep -A4 ": error:" "$log" | awk -v f="$1" '/: error:/{p=index($0,f)>0} p' | head -${MAX:-200}
fi
[ -n "${WORK:-}" ] || rm -rf "$work/out"
