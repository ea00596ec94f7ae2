#!/usr/bin/env bash
# Like trial.sh, but javac also sees the Kotlin classes. kotlinc first compiles every Kotlin file that
# compiles (files with errors, and then the files that need them, are left out round by round; Java comes in
# through -Xjava-source-roots only); then javac compiles the first-commit Java files matching REGEX with those
# classes on the class path. It shows what trial.sh hides behind an unresolved Kotlin class (Kotlin members
# that Java reads as fields, calls nested in such expressions) and kotlinc code-generation failures, which
# kttrial.sh never reaches while any Kotlin file has an error.
# usage: bash build/tools/kjtrial.sh 'REGEX'   (after one `mvn -q -B compile`; about 2 minutes)
rx=${1:-.}
cd "$(git rev-parse --show-toplevel)"
w=$(mktemp -d /tmp/kjtrial.XXXX)
[ -f target/cp.txt ] || mvn -q -B -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
K=~/.m2/repository/org/jetbrains
KC=$K/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar:$K/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar:$K/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar:$K/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$K/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$K/annotations/13.0/annotations-13.0.jar:$K/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar
git ls-files 'src/main/java/*.kt' 'stubs/*.kt' > $w/kt.txt
: > $w/left-out.txt
for round in 1 2 3 4 5 6 7 8 9 10; do
  rm -rf $w/kout; mkdir -p $w/kout
  java -Xmx${KTMEM:-3g} -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -Xnullability-annotations=@android.annotation:warn \
    -no-stdlib -no-reflect -jvm-target 17 -cp "target/classes:$(cat target/cp.txt):$K/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar" \
    -d $w/kout -Xjava-source-roots=src/main/java,stubs,target/generated-sources/r $(cat $w/kt.txt) > $w/klog 2>&1 && break
  grep -E '^[^ ]+\.kt:[0-9]+:[0-9]+: error' $w/klog | cut -d: -f1 | sort -u > $w/bad
  grep -oE '^File being compiled: [^ ]+' $w/klog | sed 's#.*'"$PWD"'/##' | while read f; do echo "$f" >> $w/bad; echo "kotlinc code generation fails in $f (see $w/klog)"; done
  [ -s $w/bad ] || { echo "kotlinc failed without file errors: $w/klog"; break; }
  sed "s/\$/\tround $round/" $w/bad >> $w/left-out.txt
  grep -vxFf $w/bad $w/kt.txt > $w/kt2; mv $w/kt2 $w/kt.txt
done
echo "$(wc -l < $w/kt.txt) Kotlin files compiled, $(wc -l < $w/left-out.txt) left out ($w/left-out.txt)"
cut -f1 build/tools/owners.tsv | grep -E '\.java$' | grep -E "$rx" | sed 's#^#src/main/java/#' | while read f; do [ -f "$f" ] && echo "$f"; done > $w/srcs.txt
javac -J-Xmx${JMEM:-3g} -nowarn -proc:none -implicit:none -Xmaxerrs 100000 -encoding UTF-8 -d $w/out \
  -sourcepath src/main/java:stubs:target/generated-sources/r -cp $w/kout:target/classes:$(cat target/cp.txt) @$w/srcs.txt > $w/log 2>&1
grep -E '^src/main/java/.*error:' $w/log > $w/errors
grep -Ff $w/srcs.txt $w/errors | cut -d: -f1 | sort | uniq -c | sort -rn | head -${TOPF:-30}
echo "$(wc -l < $w/srcs.txt) files, $(grep -cFf $w/srcs.txt $w/errors) errors in them ($(wc -l < $w/errors) in all); log: $w/log"
