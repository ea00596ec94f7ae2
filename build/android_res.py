#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): prepares the Android parts that Maven lacks.

1. Copies src/main/java into target/src-main, leaving out the files that build/out-of-build.txt lists.
2. Unpacks every AAR that target/aars holds: its classes.jar (and libs/*.jar) go into
   target/classes, so that javac, kotlinc and the tests see them; its res/ is made readable for
   Debian's aapt (v1) into target/aar-res.
3. Runs aapt over src/main/res and the libraries' res: R.java for the app and for each library
   package (target/generated-sources/r) and the resource apk (target/resources.ap_).
4. Writes com/android/tools/test_config.properties so that Robolectric finds the manifest, the
   resource apk and the package.
5. Takes this machine's OpenCV native library out of the served OpenCV jar (target/natives) as
   libopencv_java4.so, the name the app loads it by, as the app's package would hold it.
"""
import os, re, shutil, subprocess, sys, zipfile

top = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.join(top, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.dranoren.digitalsignaturemaker'


def copy_sources():
    """src/main/java and stubs/ less the listed files (a stubs/ file is listed with its stubs/ prefix)."""
    out = set()
    with open(os.path.join(top, 'build', 'out-of-build.txt')) as f:
        for line in f:
            line = line.split('\t')[0].split('#')[0].strip()
            if line:
                out.add(line)
    n = 0
    for src, dst, prefix in ((os.path.join(top, 'src', 'main', 'java'), os.path.join(T, 'src-main'), ''),
                             (os.path.join(top, 'stubs'), os.path.join(T, 'src-stubs'), 'stubs/')):
        shutil.rmtree(dst, ignore_errors=True)
        os.makedirs(dst)
        for root, _, files in os.walk(src):
            for name in files:
                if not name.endswith(('.java', '.kt')):
                    continue
                path = os.path.join(root, name)
                rel = os.path.relpath(path, src)
                if prefix + rel in out:
                    continue
                target = os.path.join(dst, rel)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copy2(path, target)
                n += 1
    print('android_res: %d source files in the build, %d left out' % (n, len(out)))


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


_framework_attrs = None


def framework_attrs():
    global _framework_attrs
    if _framework_attrs is None:
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        _framework_attrs = set(re.findall(r'android:attr/(\w+)', out))
    return _framework_attrs


def fix_values(text, macros):
    # attrs that framework-res (API 29) lacks, such as android:lStar, are dropped from styleables
    known = framework_attrs()
    text = re.sub(r'<attr\b[^>]*name="android:(\w+)"[^>]*/>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    text = MACRO.sub('', text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # a framework attr named again with a format (constraintlayout's android:translationX/Y/Z)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    # Material's m3_fab_corner_size is a fraction
    text = re.sub(r'<dimen name="m3_fab_corner_size">([0-9.]+%)</dimen>',
                  r'<item name="m3_fab_corner_size" format="fraction" type="dimen">\1</item>', text)
    return text


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def prepare_res(name, res, out):
    macros = {}
    for root, _, files in os.walk(res):
        for fn in files:
            if fn.endswith('.xml') and os.path.basename(root).startswith('values'):
                with open(os.path.join(root, fn), encoding='utf-8') as f:
                    for m in MACRO.finditer(f.read()):
                        macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(res):
        if api_level(folder) >= 30:
            continue
        for root, _, files in os.walk(os.path.join(res, folder)):
            for fn in files:
                path = os.path.join(root, fn)
                target = os.path.join(out, os.path.relpath(path, res))
                os.makedirs(os.path.dirname(target), exist_ok=True)
                if fn.endswith('.xml'):
                    with open(path, encoding='utf-8') as f:
                        text = f.read()
                    if folder.startswith('values'):
                        text = fix_values(text, macros)
                    else:
                        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                        text = text.replace('"@id/', '"@+id/')
                    with open(target, 'w', encoding='utf-8') as f:
                        f.write(text)
                else:
                    shutil.copy2(path, target)


def dedupe_styleable(out):
    """Drops repeated attrs inside one declare-styleable (aapt v1 refuses them)."""
    for root, _, files in os.walk(out):
        for fn in files:
            if not fn.endswith('.xml') or not os.path.basename(root).startswith('values'):
                continue
            path = os.path.join(root, fn)
            with open(path, encoding='utf-8') as f:
                text = f.read()

            def one(m):
                seen = set()

                def attr(a):
                    key = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                    if key in seen:
                        return ''
                    seen.add(key)
                    return a.group(0)
                return re.sub(r'<attr\b[^>]*/>', attr, m.group(0))
            new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', one, text, flags=re.S)
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)


def unify_attr_formats(res_dirs):
    """Gives an attr that libraries declare with different formats (pinview's cursorColor is
    reference|color, Material's is color) the union of them in every library (aapt v1 refuses the clash)."""
    tag = re.compile(r'<attr\b[^>]*>')
    paths, formats = [], {}

    def parts(t):
        name = re.search(r'\bname="([^"]+)"', t)
        fmt = re.search(r'\bformat="([^"]+)"', t)
        return (name.group(1), fmt.group(1)) if name and fmt else (None, None)
    for d in res_dirs:
        for root, _, files in os.walk(d):
            if os.path.basename(root).startswith('values'):
                for fn in files:
                    if fn.endswith('.xml'):
                        path = os.path.join(root, fn)
                        paths.append(path)
                        with open(path, encoding='utf-8') as f:
                            for m in tag.finditer(f.read()):
                                name, fmt = parts(m.group(0))
                                if name:
                                    formats.setdefault(name, set()).update(fmt.split('|'))
    for path in paths:
        with open(path, encoding='utf-8') as f:
            text = f.read()

        def one(m):
            name, fmt = parts(m.group(0))
            if not name or set(fmt.split('|')) == formats[name]:
                return m.group(0)
            return m.group(0).replace('format="%s"' % fmt, 'format="%s"' % '|'.join(sorted(formats[name])))
        new = tag.sub(one, text)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def unpack_aars():
    # folders of a dependency that the pom no longer names must not linger
    shutil.rmtree(os.path.join(T, 'aar-res'), ignore_errors=True)
    shutil.rmtree(os.path.join(T, 'aar-raw'), ignore_errors=True)
    shutil.rmtree(os.path.join(T, 'merged-assets'), ignore_errors=True)
    aars = os.path.join(T, 'aars')
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for fn in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not fn.endswith('.aar'):
            continue
        name = fn[:-4]
        with zipfile.ZipFile(os.path.join(aars, fn)) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(z.open(entry)) as jar:
                        for e in jar.namelist():
                            if e.endswith('.class') or (not e.endswith('/') and (not e.startswith('META-INF/') or e.endswith('.kotlin_module'))):
                                jar.extract(e, classes)
                # a library's assets also go on the class path, where it reads them when not handed a Context
                if entry.startswith('assets/') and not entry.endswith('/'):
                    # and into the merged assets, where the AssetManager reads them when it is handed one
                    for dest in (os.path.join(classes, entry[len('assets/'):]), os.path.join(T, 'merged-assets', entry[len('assets/'):])):
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, 'wb') as f:
                            f.write(z.read(entry))
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if any(e.startswith('res/') and not e.endswith('/') for e in z.namelist()):
                raw = os.path.join(T, 'aar-raw', name)
                shutil.rmtree(raw, ignore_errors=True)
                for e in z.namelist():
                    if e.startswith('res/') and not e.endswith('/'):
                        z.extract(e, raw)
                out = os.path.join(T, 'aar-res', name)
                shutil.rmtree(out, ignore_errors=True)
                prepare_res(name, os.path.join(raw, 'res'), out)
                dedupe_styleable(out)
                res_dirs.append(out)
            packages.append(package)
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(top, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '-F', apk]
    cmd += ['-S', os.path.join(top, 'src', 'main', 'res')]
    # aapt v1 wants each public id defined in values, not only by a layout's @+id
    public = os.path.join(top, 'src', 'main', 'res', 'values', 'public.xml')
    if os.path.exists(public):
        with open(public, encoding='utf-8') as f:
            ids = re.findall(r'<public\s+type="id"\s+name="([^"]+)"', f.read())
        ids_dir = os.path.join(T, 'public-ids', 'values')
        os.makedirs(ids_dir, exist_ok=True)
        with open(os.path.join(ids_dir, 'public_ids.xml'), 'w', encoding='utf-8') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            f.writelines('    <item type="id" name="%s"/>\n' % i for i in ids)
            f.write('</resources>\n')
        cmd += ['-S', os.path.dirname(ids_dir)]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(T, 'merged-assets')
    if os.path.isdir(os.path.join(top, 'src', 'main', 'assets')):
        shutil.copytree(os.path.join(top, 'src', 'main', 'assets'), assets, dirs_exist_ok=True)
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    extra = sorted(set(p for p in packages if p != PACKAGE))
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    # A library R field that framework-res (API 29) can't give must still exist at run time.
    for root, _, files in os.walk(gen):
        for fn in files:
            if fn == 'R.java':
                path = os.path.join(root, fn)
                with open(path) as f:
                    text = f.read()
                m = re.search(r'int ColorStateListItem_lStar\s*=\s*(\w+);', text)
                if m and 'ColorStateListItem_android_lStar' not in text:
                    # read as the library's own lStar attr, the only lStar that API 29 can give
                    text = text.replace('public static final class styleable {',
                                        'public static final class styleable {\n        public static final int '
                                        'ColorStateListItem_android_lStar = %s;' % m.group(1), 1)
                    with open(path, 'w') as f:
                        f.write(text)
    return apk


def write_test_config(apk):
    d = os.path.join(T, 'classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(top, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_assets=%s\n' % os.path.join(T, 'merged-assets'))
        f.write('android_custom_package=%s\n' % PACKAGE)


def unpack_opencv_native():
    natives = os.path.join(T, 'natives')
    jars = [f for f in os.listdir(natives) if f.startswith('opencv-')] if os.path.isdir(natives) else []
    arch = {'x86_64': 'x86_64', 'amd64': 'x86_64', 'aarch64': 'ARMv8', 'arm64': 'ARMv8'}.get(os.uname().machine)
    out = os.path.join(natives, 'libopencv_java4.so')
    if jars and arch and not os.path.exists(out):
        with zipfile.ZipFile(os.path.join(natives, jars[0])) as z, open(out, 'wb') as f:
            f.write(z.read('nu/pattern/opencv/linux/%s/libopencv_java490.so' % arch))


if __name__ == '__main__':
    unpack_opencv_native()
    copy_sources()
    res_dirs, packages = unpack_aars()
    unify_attr_formats(res_dirs)
    write_test_config(run_aapt(res_dirs, packages))
