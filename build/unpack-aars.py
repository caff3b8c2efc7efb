#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied to <target>/aars.

Each AAR goes to <target>/aar/<name>/; its classes.jar and libs/*.jar are merged into
<target>/classes (the module's jar), and its res/ folder is copied to <target>/aar/<name>/res-aapt
with the rewrites that Debian's aapt (API 29 framework) needs. <target>/aar/index.txt lists each
AAR's name, package and R.txt for the app module's resource step (build/android-res.py).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
target = sys.argv[1]
aar_root = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)


def public_framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+): flags=0x40000000', out))


ATTRS = public_framework_attrs()


def known(name):
    return name in ATTRS


MACRO = r'<macro name="([^"]+)">([^<]*)</macro>'
macros = {}


def replace_macros(text):
    return re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)


def rewrite_values(text):
    text = replace_macros(re.sub(r'\s*' + MACRO, '', text))
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def styleable_attr(m):
        name = m.group(1)
        if not known(name):
            return ''
        return '<attr name="android:%s"/>' % name
    text = re.sub(r'<attr\b[^>/]*?\bname="android:(\w+)"[^>/]*(?:/>|>.*?</attr>)', styleable_attr, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if known(m.group(1)) else '', text)
    return text


def rewrite_other(text):
    text = replace_macros(text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if known(m.group(1)) else '', text)
    return text.replace('="@id/', '="@+id/')


def version_over_29(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return m is not None and int(m.group(1)) > 29


def copy_res(src, dst):
    macros.clear()
    for values in glob.glob(os.path.join(src, 'values*', '*.xml')):
        macros.update(re.findall(MACRO, open(values, encoding='utf-8').read()))
    for folder in sorted(os.listdir(src)):
        if version_over_29(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if f.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                text = rewrite_values(text) if folder.startswith('values') else rewrite_other(text)
                open(d, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(s, d)


index = []
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aar_root, name)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if not entry.startswith('META-INF/') or entry.startswith('META-INF/services/') or entry.endswith('.kotlin_module'):
                        z.extract(entry, classes)
    package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
    res = os.path.join(out, 'res')
    has_res = os.path.isdir(res) and os.listdir(res)
    if has_res:
        copy_res(res, os.path.join(out, 'res-aapt'))
    index.append('%s %s %s' % (name, package, 'res' if has_res else '-'))
open(os.path.join(aar_root, 'index.txt'), 'w').write('\n'.join(index) + '\n')
