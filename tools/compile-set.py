#!/usr/bin/env python3
"""Developer tool: recompute build-exclude.txt, the files of src/main/java that do not compile yet.
Compiles the tree (less the excluded files, plus stubs/src) with kotlinc and javac outside Maven, round by round,
and adds every file that has an error to the list until a round is clean. Needs one `mvn -B test-compile` first
(for target/cp.txt and the library classes in target/classes).
usage: tools/compile-set.py [--keep]   (--keep: start from the current list instead of an empty one)"""
import os, re, shutil, subprocess, sys
B = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(B, 'target', 'cs')
SRC = os.path.join(B, 'src', 'main', 'java')
STUBS = os.path.join(B, 'stubs', 'src')
EXCL = os.path.join(B, 'build-exclude.txt')
cp = open(os.path.join(B, 'target', 'cp.txt')).read().strip()
kcp = open(os.path.join(B, 'target', 'kotlinc-cp.txt')).read().strip()

def files(root):
    out = []
    for d, _, fs in os.walk(root):
        out += [os.path.relpath(os.path.join(d, f), root) for f in fs if f.endswith(('.java', '.kt'))]
    return out

# split pieces (A.2.java ...) repeat their class and never compile on their own
excluded = {f for f in files(SRC) if re.search(r'\.\d+\.(java|kt)$', f)}
if '--keep' in sys.argv and os.path.exists(EXCL):
    excluded = {l.strip() for l in open(EXCL) if l.strip() and not l.startswith('#')}
alls = files(SRC)
rnd = 0
while True:
    rnd += 1
    alls = files(SRC)
    shutil.rmtree(T, ignore_errors=True)
    src = os.path.join(T, 'src'); os.makedirs(src)
    for f in alls:
        if f not in excluded:
            os.makedirs(os.path.dirname(os.path.join(src, f)), exist_ok=True)
            shutil.copy(os.path.join(SRC, f), os.path.join(src, f))
    if os.path.isdir(STUBS):
        shutil.copytree(STUBS, src, dirs_exist_ok=True)
    kt = [f for f in files(src) if f.endswith('.kt')]
    kout = os.path.join(T, 'kout'); os.makedirs(kout)
    bad = set()
    if kt:
        r = subprocess.run(['java', '-Xmx6g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-nowarn',
                            '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-cp', cp, '-d', kout, src],
                           capture_output=True, text=True)
        for m in re.finditer(r'^(?:e: (?:file://)?)?(\S+?\.(?:kt|java)):\d+:\d+: error:', r.stdout + r.stderr, re.M):
            bad.add(os.path.relpath(os.path.join(B, m.group(1)) if not os.path.isabs(m.group(1)) else m.group(1), src))
        if r.returncode and not bad:
            sys.exit('kotlinc failed without file errors:\n' + (r.stdout + r.stderr)[-3000:])
    if not bad:
        java = [os.path.join(src, f) for f in files(src) if f.endswith('.java')]
        open(os.path.join(T, 'argfile'), 'w').write('\n'.join(java))
        jout = os.path.join(T, 'jout'); os.makedirs(jout)
        r = subprocess.run(['javac', '-J-Xmx6g', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '--release', '17',
                            '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '-implicit:none',
                            '-cp', cp + ':' + kout, '-sourcepath', '', '-d', jout, '@' + os.path.join(T, 'argfile')],
                           capture_output=True, text=True)
        for m in re.finditer(r'^(\S+?\.java):\d+: error:', r.stdout + r.stderr, re.M):
            bad.add(os.path.relpath(m.group(1), src))
        if r.returncode and not bad:
            sys.exit('javac failed without file errors:\n' + (r.stdout + r.stderr)[-3000:])
    stub_bad = {f for f in bad if not os.path.exists(os.path.join(SRC, f)) and os.path.exists(os.path.join(STUBS, f))}
    if stub_bad:
        sys.exit('errors in stubs/src: ' + ' '.join(sorted(stub_bad)))
    print(f'round {rnd}: {len(bad)} more files excluded', flush=True)
    with open(os.path.join(B, 'target', 'rounds.txt'), 'a' if rnd > 1 else 'w') as log:
        log.write(''.join(f'{rnd} {x}\n' for x in sorted(bad)))
    if not bad:
        break
    excluded |= bad
excluded &= set(files(SRC))
with open(EXCL, 'w') as f:
    f.write('# Files of src/main/java left out of the build (they do not compile yet; README says why).\n')
    f.write('# One path a line, relative to src/main/java. Recomputed by tools/compile-set.py.\n')
    f.write(''.join(x + '\n' for x in sorted(excluded)))
print(f'{len(alls) - len(excluded)} of {len(alls)} files compile; {len(excluded)} excluded')
