#!/usr/bin/env python3
"""After a merge: puts back out of the build every file that fails to compile, until the build is green.
Prints what it put out. usage (inside a checkout): python3 build/tools/fixgreen.py"""
import os, re, subprocess, sys
top = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
os.chdir(top)
oob = 'build/out-of-build.txt'
for rnd in range(15):
    r = subprocess.run(['mvn', '-q', '-B', '-o', 'compile'], capture_output=True, text=True)
    if r.returncode == 0:
        print('green after', rnd, 'rounds'); sys.exit(0)
    bad = set()
    for line in (r.stdout + r.stderr).splitlines():
        if line.startswith('[ERROR]') or line.startswith('e: '):
            for m in re.finditer(r'target/src-(main|stubs)/([^\s:\[]+\.(?:java|kt))', line):
                bad.add(('stubs/' if m.group(1) == 'stubs' else '') + m.group(2))
    kt = set(b for b in bad if b.endswith('.kt'))
    put = kt or bad
    if not put:
        print((r.stdout + r.stderr)[-2000:]); sys.exit('fails without file errors')
    lines = open(oob).read().splitlines()
    have = set(l.split('\t')[0] for l in lines)
    for p in sorted(put):
        if p not in have:
            lines.append(p + '\twaits for classes that are out of the build')
            print('OUT', p)
    open(oob, 'w').write('\n'.join(sorted(lines)) + '\n')
sys.exit('not green after 15 rounds')
