#!/usr/bin/env bash
# Unpacks each AAR that copy-dependencies put in $1/aar-files into its own folder $1/aar/<file name>.
set -euo pipefail
target=$1
mkdir -p "$target/aar"
for f in "$target"/aar-files/*.aar; do
  d="$target/aar/$(basename "$f" .aar)"
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
done
