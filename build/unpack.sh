#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied into target/aar-files into target/aars/<name>.
set -euo pipefail
cd "$(dirname "$0")/../target"
for f in aar-files/*.aar; do
  d=aars/$(basename "$f" .aar)
  [ -f "$d/AndroidManifest.xml" ] || { mkdir -p "$d" && (cd "$d" && jar xf "../../$f"); }
  [ -f "$d/classes.jar" ] || (cd "$d" && jar cf classes.jar -C /dev/null . 2>/dev/null || true)
done
