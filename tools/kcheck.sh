#!/bin/bash
# Developer tool: kotlinc over every .kt file of src/main/java and stubs/src (Java files there are seen as sources),
# against the build's class path; prints the errors of the given files only (all errors without arguments).
# usage: tools/kcheck.sh [FILE.kt...]
B=$(cd "$(dirname "$0")/.." && pwd)
out=$(mktemp -d)
roots=("$B/src/main/java"); [ -d "$B/stubs/src" ] && roots+=("$B/stubs/src")
java -Xmx4g -cp "$(cat "$B/target/kotlinc-cp.txt")" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect \
  -jvm-target 17 -cp "$(cat "$B/target/cp.txt")" -d "$out" "${roots[@]}" > "$out.log" 2>&1
if [ $# -eq 0 ]; then cat "$out.log"; else
  for f in "$@"; do r=$(realpath "$f"); grep -A3 -e "$r" -e "${r#$B/}" "$out.log"; done; fi
rm -rf "$out" "$out.log"
