#!/bin/bash
# Starts the program under Robolectric (its host): builds, then runs lanmevia.mb32.StartApp, which starts the API
# and DNS stand-ins from stubs/, creates MyApplication and the launcher activity, lets the app route to the screen it
# opens, and prints that screen's visible texts (and saves target/start-screen.png).
# usage: tools/start.sh [--logged-in]
cd "$(dirname "$0")/.."
extra=(); [ "${1:-}" = --logged-in ] && extra=(-Dstart.loggedIn=true)
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false "${extra[@]}" \
  -Dsurefire.useFile=false 2>&1 | grep -v '^\[Robolectric\] WARN'
