#!/usr/bin/env python3
"""Finds which of the first commit's files compile now, and writes the rest into pom.xml's excludes.

The build compiles with no source path, so a left-out file stays out and every file that uses it
fails: this leaves out each failing file and compiles again until nothing fails. Needs one
`mvn -q compile` run first (AARs, R classes, target/cp.txt). Usage: python3 build/stage.py
"""
import os, re, subprocess, sys, tempfile
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
roots = ['src/main/java', 'stubs/src/main/java']
files = [os.path.join(d, f) for r in roots for d, _, fs in os.walk(r) for f in fs if f.endswith('.java')]
gen = [os.path.join(d, f) for d, _, fs in os.walk('target/generated-sources/r') for f in fs if f.endswith('.java')]
cp = 'target/aars/classes:' + open('target/cp.txt').read().strip()
out = tempfile.mkdtemp()
left = set()
while True:
    todo = [f for f in files if f not in left]
    lst = os.path.join(out, 'files')
    open(lst, 'w').write('\n'.join(todo + gen))
    p = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-proc:none',
                        '-implicit:none', '-sourcepath', out + '/none', '-d', out + '/classes', '-cp', cp,
                        '@' + lst], capture_output=True, text=True)
    bad = {m for m in re.findall(r'^(\S+\.java):\d+: error:', p.stderr, re.M)} & set(todo)
    print('%d files, %d fail' % (len(todo), len(bad)), file=sys.stderr)
    if not bad:
        break
    left |= bad
rel = lambda f: next(f[len(r) + 1:] for r in roots if f.startswith(r + '/'))
out_rel = sorted(rel(f) for f in left)
out_set = set(out_rel)
# A folder whose every file is out is named once, as folder/**.
allrel = [rel(f) for f in files]
dirs = {}
for f in allrel:
    parts = f.split('/')
    for i in range(1, len(parts)):
        dirs.setdefault('/'.join(parts[:i]), []).append(f)
lines, done = [], set()
for d in sorted(dirs, key=lambda d: d.count('/')):
    if any(d.startswith(x + '/') for x in done):
        continue
    if all(f in out_set for f in dirs[d]) and d.count('/') >= 2:
        lines.append(d + '/**'); done.add(d)
for f in out_rel:
    if not any(f.startswith(x + '/') for x in done):
        lines.append(f)
pom = open('pom.xml').read()
block = ''.join('                        <exclude>%s</exclude>\n' % l for l in lines)
pom = re.sub(r'(<excludes>\n).*?(\s*</excludes>)', lambda m: m.group(1) + block.rstrip('\n') + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('in: %d of %d files; out: %d (%d lines in pom.xml)' % (len(files) - len(left), len(files), len(left), len(lines)))
