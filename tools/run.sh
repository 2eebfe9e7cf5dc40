#!/usr/bin/env bash
# Starts the app under Robolectric and carries out the script: tools/run.sh SCRIPT (see AppRunner for the commands).
set -euo pipefail
cd "$(dirname "$0")/.."
[ $# -ge 1 ] || { echo "usage: tools/run.sh SCRIPT" >&2; exit 2; }
script=$(realpath "$1")
[ -f build/android/resources.ap_ ] || bash tools/prep.sh
mvn -B -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
    -Dscript="$script" -Dsurefire.useFile=false -DredirectTestOutputToFile=false
