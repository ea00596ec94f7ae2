#!/usr/bin/env python3
"""Brings into the build every listed-out file (matching a path regex) that compiles as it stands.

usage (inside a worktree): python3 build/tools/autoinclude.py [path-regex] [--max-rounds N]
Each round: drop the candidates from build/out-of-build.txt, compile, put back every candidate with
an error (kotlinc errors first, since they stop javac), until a round compiles. Leaves the list with
only the files that compiled removed, and prints them.
"""
import os, re, subprocess, sys

top = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
os.chdir(top)
rx = re.compile(sys.argv[1] if len(sys.argv) > 1 and not sys.argv[1].startswith('--') else '.')
max_rounds = int(sys.argv[sys.argv.index('--max-rounds') + 1]) if '--max-rounds' in sys.argv else 12
oob = 'build/out-of-build.txt'
lines = [l for l in open(oob) if l.strip()]
entries = {l.split('\t')[0].strip(): l for l in lines}
cand = set(p for p in entries if rx.search(p))
print('candidates:', len(cand))

def write(out):
    with open(oob, 'w') as f:
        f.writelines(entries[p] if entries[p].endswith('\n') else entries[p] + '\n' for p in sorted(out))

def compile_errors():
    r = subprocess.run(['mvn', '-q', '-B', '-o', 'compile'], capture_output=True, text=True,
                       env=dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx3g')))
    log = r.stdout + r.stderr
    bad = set()
    for line in log.splitlines():
        if not (line.startswith('[ERROR]') or line.startswith('e: ')):
            continue
        for m in re.finditer(r'target/src-(main|stubs)/([^\s:\[]+\.(?:java|kt))', line):
            bad.add(('stubs/' if m.group(1) == 'stubs' else '') + m.group(2))
    if r.returncode and not bad:
        print(log[-3000:])
        write(set(entries))
        sys.exit('build failed without file errors; list restored')
    return r.returncode, bad, log

for rnd in range(max_rounds):
    out = set(entries) - cand
    write(out)
    rc, bad, log = compile_errors()
    if rc == 0:
        print('round %d: compiles with %d candidates in' % (rnd, len(cand)))
        break
    kt = set(b for b in bad if b.endswith('.kt'))
    drop = (kt if kt else bad) & cand
    if not drop:
        print(log[-3000:])
        write(set(entries))
        sys.exit('errors outside the candidates: %s' % sorted(bad - cand)[:10])
    cand -= drop
    print('round %d: %d with errors put back, %d candidates left' % (rnd, len(drop), len(cand)))
else:
    cand = set()
    write(set(entries))
    sys.exit('no stable set within the rounds; list restored')
for p in sorted(cand):
    print('IN', p)
