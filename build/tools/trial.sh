#!/usr/bin/env bash
# Compiles with javac every first-commit Java file that owners.tsv gives to PART (or all, if PART is "all"),
# whatever build/out-of-build.txt says, with the whole tree on the source path; prints the error count
# and the most frequent missing symbols. Run inside a checkout after one `mvn -q -B compile`.
# usage: bash build/tools/trial.sh PART [regex-on-paths]
part=${1:-all}; rx=${2:-.}
cd "$(git rev-parse --show-toplevel)"
w=$(mktemp -d /tmp/trial.XXXX)
[ -f target/cp.txt ] || mvn -q -B -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
if [ "$part" = all ]; then cut -f1 build/tools/owners.tsv; else awk -F'\t' -v p="$part" '$2==p{print $1}' build/tools/owners.tsv; fi \
  | grep -E '\.java$' | grep -E "$rx" | sed 's#^#src/main/java/#' | while read f; do [ -f "$f" ] && echo "$f"; done > $w/srcs.txt
javac -J-Xmx${JMEM:-3g} -nowarn -proc:none -implicit:none -Xmaxerrs 100000 -encoding UTF-8 -d $w/out \
  -sourcepath src/main/java:stubs:target/generated-sources/r \
  -cp target/classes:$(cat target/cp.txt) @$w/srcs.txt > $w/log 2>&1
grep -E '^src/main/java/.*error:' $w/log > $w/errors
grep -A2 'error: cannot find symbol' $w/log | grep -oE 'symbol: +(class|variable|method) [A-Za-z0-9_]+' | sort | uniq -c | sort -rn | head -${TOP:-25}
grep -oE 'error: package [a-zA-Z0-9_.]+ does not exist' $w/log | sort | uniq -c | sort -rn | head -${TOP:-25}
echo "$(wc -l < $w/srcs.txt) files, $(wc -l < $w/errors) errors in $(cut -d: -f1 $w/errors | sort -u | wc -l) files; log: $w/log"
