#!/usr/bin/env python3
"""Builds the app's resources with Debian's aapt and writes every R class.

android-res.py <app res> <manifest> <android-libs target> <out dir> <extra R packages, ':'-separated>
Writes <out>/resources.ap_, <out>/R.txt, the app's R classes (its package and each extra package,
from aapt) and each library's R class (its own R.txt, with aapt's final ids) under <out>/r.
"""
import os, re, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
res, manifest, libs, out, extra = sys.argv[1:6]
aar_root = os.path.join(libs, 'aar')
gen = os.path.join(out, 'r')
os.makedirs(gen, exist_ok=True)

libraries = [line.split() for line in open(os.path.join(aar_root, 'index.txt')) if line.strip()]
args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
        '-M', manifest, '-S', res]
for name, package, has_res in libraries:
    if has_res == 'res':
        args += ['-S', os.path.join(aar_root, name, 'res-aapt')]
args += ['--extra-packages', extra, '-I', FRAMEWORK, '-F', os.path.join(out, 'resources.ap_'),
         '-J', gen, '--output-text-symbols', out]
subprocess.run(args, check=True)

ids, arrays = {}, {}
for line in open(os.path.join(out, 'R.txt')):
    parts = line.split(None, 3)
    if parts[0] == 'int[]':
        arrays[parts[2]] = parts[3].strip()
    else:
        ids[(parts[1], parts[2])] = parts[3].strip()

packages = {}
own = set(extra.split(':')) | {re.search(r'package="([^"]+)"', open(manifest).read()).group(1)}
for name, package, has_res in libraries:
    symbols = os.path.join(aar_root, name, 'R.txt')
    if package in own or not os.path.exists(symbols):
        continue
    types = packages.setdefault(package, {})
    for line in open(symbols):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, rtype, rname = parts[0], parts[1], parts[2]
        if kind == 'int[]':
            decl = 'public static final int[] %s = %s;' % (rname, arrays.get(rname, '{ }'))
        else:
            value = ids.get((rtype, rname), '0x0' if rtype != 'styleable' else '0')
            decl = 'public static final int %s = %s;' % (rname, value)
        if decl not in types.setdefault(rtype, []):
            types[rtype].append(decl)
for package, types in packages.items():
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for rtype, decls in types.items():
            f.write('  public static final class %s {\n    %s\n  }\n' % (rtype, '\n    '.join(decls)))
        f.write('}\n')
