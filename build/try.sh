#!/usr/bin/env bash
# For developers: copies the work tree into a private folder (/tmp/try-$TRY) and runs Maven there,
# e.g. `TRY=me build/try.sh -Dtest=AppStartTest`, so that several people can build and test at
# once. The folder's target/ is kept between runs.
set -euo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"; dir="/tmp/try-${TRY:-$$}"
mkdir -p "$dir"
rsync -a --delete --exclude /target --exclude /.git --exclude '/javac.*' "$root/" "$dir/"
cd "$dir" && mvn -o -q -B test -Dsurefire.failIfNoSpecifiedTests=false "$@"
