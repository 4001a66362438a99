#!/usr/bin/env bash
# Starts the app in its host: the backend stand-in on the port of the backend_url setting, then the
# manifest's launcher activity under Robolectric, printing the screens it reaches.
# Usage: bash build/start.sh [agree]   (agree: tap agree on the consent dialog)
set -euo pipefail
cd "$(dirname "$0")/.."
url=$(sed -n 's/.*name="backend_url"[^>]*>\(.*\)<\/string>.*/\1/p' src/main/res/values/strings.xml)
port=$(echo "$url" | sed 's/.*:\([0-9]*\).*/\1/')
java stubs/backend/BackendServer.java "$port" &
backend=$!
trap 'kill $backend' EXIT
mvn -q test -Dtest=AppStart -Dagree="$([ "${1:-}" = agree ] && echo true || echo false)" | grep -v '^\[Robolectric\]'
