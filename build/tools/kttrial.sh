#!/usr/bin/env bash
# Compiles with kotlinc every first-commit Kotlin file (or those matching REGEX), whatever
# build/out-of-build.txt says, with every Java file of the tree as a Java source root; prints the error count
# per file and the most frequent unresolved names. Run inside a checkout after one `mvn -q -B compile`.
# usage: bash build/tools/kttrial.sh [regex-on-paths]
rx=${1:-.}
cd "$(git rev-parse --show-toplevel)"
w=$(mktemp -d /tmp/kttrial.XXXX)
[ -f target/cp.txt ] || mvn -q -B -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
K=~/.m2/repository/org/jetbrains
KC=$K/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar:$K/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar:$K/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar:$K/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$K/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$K/annotations/13.0/annotations-13.0.jar:$K/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar
git ls-files 'src/main/java/*.kt' 'stubs/*.kt' | grep -E "$rx" > $w/srcs.txt
java -Xmx${KTMEM:-6g} -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -Xnullability-annotations=@android.annotation:warn -no-stdlib -no-reflect -jvm-target 17 \
  -cp "target/classes:$(cat target/cp.txt):$K/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar" -d $w/out \
  $(cat $w/srcs.txt) src/main/java stubs target/generated-sources/r > $w/log 2>&1
grep -E '^[^ ]+\.kt:[0-9]+:[0-9]+: error' $w/log > $w/errors
grep -oiE "unresolved reference '[A-Za-z0-9_]+'" $w/errors | sort | uniq -c | sort -rn | head -${TOP:-25}
cut -d: -f1 $w/errors | sort | uniq -c | sort -rn | head -${TOPF:-15}
echo "$(wc -l < $w/srcs.txt) kt files, $(wc -l < $w/errors) errors in $(cut -d: -f1 $w/errors | sort -u | wc -l) files; log: $w/log"
