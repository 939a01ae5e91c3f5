#!/bin/bash
# Developer tool: javac over the given .java files against the build's class path (target/cp.txt, made by
# `mvn generate-sources`) and the compiled Kotlin classes (target/cs/kout, made by tools/compile-set.py), with
# src/main/java and stubs/src on the source path. Prints the errors; output goes to a private temp dir.
# usage: tools/check.sh FILE.java...
B=$(cd "$(dirname "$0")/.." && pwd)
out=$(mktemp -d)
javac -J-Xmx3g -nowarn -proc:none -encoding UTF-8 --release 17 -Xmaxerrs 2000 -XDshould-stop.ifError=FLOW -implicit:none \
  -cp "$(cat "$B/target/cp.txt"):$B/target/cs/kout" -sourcepath "$B/src/main/java:$B/stubs/src" -d "$out" "$@" 2>&1 \
  | grep -v '^Note: '
rc=${PIPESTATUS[0]}
rm -rf "$out"
exit $rc
