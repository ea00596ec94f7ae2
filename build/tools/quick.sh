#!/usr/bin/env bash
# Fast loop after one full `mvn -q -B -o test`: compiles only the named main source files (Java and Kotlin)
# into target/classes, then every test, and runs the named test classes as surefire does. Resource changes
# (res/, manifest) and wide changes still need the full Maven build, which stays the check before a commit.
# usage: bash build/tools/quick.sh 'pkg.FooTest[ pkg.BarTest]' [changed main .java/.kt files ...]
set -euo pipefail
cd "$(git rev-parse --show-toplevel)"
tests=$1; shift
cp="target/classes:$(cat target/cp.txt)"
kt=(); java=()
for f in "$@"; do case "$f" in *.kt) kt+=("$f");; *.java) java+=("$f");; esac; done
if [ ${#kt[@]} -gt 0 ]; then
  K=~/.m2/repository/org/jetbrains
  KC=$K/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar:$K/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar:$K/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar:$K/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$K/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$K/annotations/13.0/annotations-13.0.jar:$K/kotlinx/kotlinx-coroutines-core-jvm/1.7.3/kotlinx-coroutines-core-jvm-1.7.3.jar
  java -Xmx${KTMEM:-2g} -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -Xnullability-annotations=@android.annotation:warn \
    -no-stdlib -no-reflect -jvm-target 17 -Xfriend-paths=target/classes -cp "$cp" -d target/classes "${kt[@]}"
fi
if [ ${#java[@]} -gt 0 ]; then
  javac -J-Xmx${JMEM:-2g} -nowarn -proc:none -implicit:none -encoding UTF-8 --release 17 -d target/classes -cp "$cp" "${java[@]}"
fi
mkdir -p target/test-classes
javac -J-Xmx${JMEM:-2g} -nowarn -proc:none -encoding UTF-8 --release 17 -d target/test-classes -cp "$cp" $(find src/test/java -name '*.java')
cp -r src/test/resources/. target/test-classes/ 2>/dev/null || true
java -Xmx${TESTMEM:-3g} -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/natives --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:$cp" org.junit.runner.JUnitCore $tests
