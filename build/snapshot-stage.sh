#!/usr/bin/env bash
# For developers: stages what is in git's index (git add first) in a scratch copy, writes the
# excludes that compile there into pom.xml here (and in the index), and runs the tests there.
set -euo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"; cd "$root"
snap="${SNAP:-/tmp/snapshot-stage}"; rm -rf "$snap"; mkdir -p "$snap/target"
git checkout-index -a --prefix="$snap/"
ln -s "$root/target/aars" "$snap/target/aars"; cp target/cp.txt "$snap/target/"
(cd "$snap" && bash build/gen-r.sh "$snap/target" "$root/target/aars" && python3 build/stage.py)
cp "$snap/pom.xml" pom.xml && git add pom.xml
[ -n "${NOTEST:-}" ] || (cd "$snap" && rm target/aars && mvn -q -B test)
