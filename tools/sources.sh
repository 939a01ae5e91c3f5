#!/bin/bash
# The compile set: src/main/java and stubs/src (the stand-ins' source root) copied to target/src, less the files
# named in build-exclude.txt (one path a line, relative to src/main/java). javac and kotlinc see only target/src,
# so no excluded file comes back in through a source path.
# usage: sources.sh <project.basedir> <project.build.directory>
set -euo pipefail
B=$1 T=$2
rm -rf "$T/src"; mkdir -p "$T/src"
cp -r "$B/src/main/java/." "$T/src/"
if [ -d "$B/stubs/src" ]; then cp -r "$B/stubs/src/." "$T/src/"; fi
{ grep -v "^\s*\(#\|$\)" "$B/build-exclude.txt" || true; } | while read -r f; do rm -f "$T/src/$f"; done
