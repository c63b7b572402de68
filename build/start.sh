#!/usr/bin/env bash
# Starts the app on its host here: the news server from stubs/server on loopback, then the launcher
# activity from the manifest under Robolectric, pointed at that server; prints each screen that comes
# up and its visible text.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=StartApp -DredirectTestOutput=false -Dsurefire.failIfNoSpecifiedTests=false 2>&1 \
  | grep -E '^(Screen|Text):'
