#!/bin/bash
# Developer tool: why does an excluded file not compile? javac over the given files against the current compile set
# (target/cs/src and its classes, made by tools/compile-set.py), so only the errors of these files show.
# usage: tools/why.sh FILE.java...
B=$(cd "$(dirname "$0")/.." && pwd)
out=$(mktemp -d)
javac -J-Xmx3g -nowarn -proc:none -encoding UTF-8 --release 17 -Xmaxerrs 500 -XDshould-stop.ifError=FLOW -implicit:none \
  -cp "$(cat "$B/target/cp.txt"):$B/target/cs/kout:$B/target/cs/jout" -sourcepath "$B/target/cs/src" -d "$out" "$@" 2>&1 | grep -v '^Note: '
rm -rf "$out"
