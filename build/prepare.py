#!/usr/bin/env python3
"""Run by the build (generate-sources) with the test class path as its argument.

- copies src/main/java, less the files listed in README.md's last section (Files left out of the build),
  and stubs/ into target/app-src;
- unpacks every AAR on the class path: its classes into target/aar-classes, its res into a copy
  rewritten for Debian's aapt (Android 10's aapt1);
- links src/main/res with the AARs' res against Debian's framework-res.apk, writing the R class of
  com.lorvirix and of every AAR package into target/app-src, and the resource APK;
- writes the test_config.properties through which Robolectric finds the resources.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
APP_SRC = os.path.join(TARGET, 'app-src')
AARS = os.path.join(TARGET, 'aars')
AAR_CLASSES = os.path.join(TARGET, 'aar-classes')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')


def not_in_build():
    out = set()
    listed = False
    with open(os.path.join(ROOT, 'README.md'), encoding='utf-8') as f:
        for line in f:
            if line.startswith('## '):
                listed = line.strip() == '## Files left out of the build'
            elif listed and line.startswith('- `'):
                out.add(line[3:].split('`', 1)[0])
    return out


def copy_sources():
    shutil.rmtree(APP_SRC, ignore_errors=True)
    skip = not_in_build()
    for top in ('src/main/java', 'stubs'):
        base = os.path.join(ROOT, top)
        for dirpath, _, names in os.walk(base):
            for name in names:
                src = os.path.join(dirpath, name)
                rel = os.path.relpath(src, ROOT)
                if rel in skip or not name.endswith(('.java', '.kt')):
                    continue
                dst = os.path.join(APP_SRC, os.path.relpath(src, base))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(src, dst)


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)

    def styleable(m):
        return re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def rewrite_res(src, dst, macros):
    for dirpath, _, names in os.walk(src):
        folder = os.path.basename(dirpath)
        m = re.search(r'-v(\d+)(?:-|$)', folder)
        if m and int(m.group(1)) >= 30:
            continue
        for name in names:
            path = os.path.join(dirpath, name)
            out = os.path.join(dst, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            if folder.startswith('values'):
                text = MACRO.sub('', fix_values(text))
            else:
                text = text.replace('"@id/', '"@+id/')
            for key, value in macros.items():
                text = text.replace('"@macro/%s"' % key, '"%s"' % value)
                text = text.replace('>@macro/%s<' % key, '>%s<' % value)
            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            with open(out, 'w', encoding='utf-8') as f:
                f.write(text)


def unpack_aars(classpath):
    os.makedirs(AAR_CLASSES, exist_ok=True)
    res_dirs, packages = [], []
    for entry in classpath.split(os.pathsep):
        if not entry.endswith('.aar'):
            continue
        name = os.path.basename(entry)[:-4]
        home = os.path.join(AARS, name)
        if not os.path.isdir(home):
            tmp = home + '.tmp'
            shutil.rmtree(tmp, ignore_errors=True)
            with zipfile.ZipFile(entry) as z:
                z.extractall(tmp)
            libs = os.path.join(tmp, 'libs')
            jars = [os.path.join(tmp, 'classes.jar')]
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        for info in z.infolist():
                            # .kotlin_module files let kotlinc find the top-level functions (lifecycleScope, ...)
                            if (info.filename.endswith('.class') and not info.filename.startswith('META-INF')) \
                                    or info.filename.endswith('.kotlin_module'):
                                z.extract(info, AAR_CLASSES)
            if os.path.isdir(os.path.join(tmp, 'res')):
                macros = {}
                for dirpath, _, names in os.walk(os.path.join(tmp, 'res')):
                    for n in names:
                        if n.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                            for mm in MACRO.finditer(open(os.path.join(dirpath, n), encoding='utf-8').read()):
                                macros[mm.group(1)] = mm.group(2).strip()
                rewrite_res(os.path.join(tmp, 'res'), os.path.join(tmp, 'res-aapt'), macros)
            os.rename(tmp, home)
        manifest = open(os.path.join(home, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(home, 'res-aapt')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            packages.append(package)
    return res_dirs, packages


def link(res_dirs, packages):
    os.makedirs(APP_SRC, exist_ok=True)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', APP_SRC, '-F', apk,
           '--extra-packages', ':'.join(sorted(set(packages)))]
    if os.path.isdir(os.path.join(ROOT, 'src/main/res')):
        cmd += ['-S', os.path.join(ROOT, 'src/main/res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    done = subprocess.run(cmd, capture_output=True, text=True)
    if done.returncode != 0:
        sys.stderr.write(done.stdout + done.stderr)
        sys.exit('aapt failed')
    config = os.path.join(TARGET, 'test-config/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_merged_assets=%s\n' % (assets if os.path.isdir(assets) else ''))
        f.write('android_custom_package=com.lorvirix\n')


def main():
    copy_sources()
    res_dirs, packages = unpack_aars(sys.argv[1] if len(sys.argv) > 1 else '')
    link(res_dirs, packages)


if __name__ == '__main__':
    main()
