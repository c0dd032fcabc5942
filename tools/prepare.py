#!/usr/bin/env python3
"""Readies the Android parts that plain Maven cannot: run it before `mvn`.

1. AAR libraries: Maven resolves the project's dependency tree (poms only). The classes of every artifact
   packaged as an AAR (classes.jar plus libs/*.jar) are written as the jar beside it in the local
   repository, where the ordinary resolution of a dependency named without its type finds them. Maven
   leaves a dependency named with <type>aar</type> off every class path: the classes of those libraries
   (the newest version of each, unless it is also named as a jar) go into target/android/aar-classes.jar,
   which the pom names.
2. Resources: Debian's aapt links src/main/res with the res/ of each AAR on the main class path against
   framework-res.apk into target/android/resources.ap_, and writes the missing R classes (the app's, the
   libraries', and those of R_PACKAGES) into target/generated-sources/aapt.
3. Robolectric: com/android/tools/test_config.properties (under target/android/config) names the manifest,
   the resource package and the assets.
"""
import glob, os, re, shutil, subprocess, sys, zipfile, xml.etree.ElementTree as ET

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(TOP, 'target', 'android')
GEN = os.path.join(TOP, 'target', 'generated-sources', 'aapt')
REPO = os.path.expanduser(os.environ.get('MAVEN_REPO', '~/.m2/repository'))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(TOP, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(TOP, 'src', 'main', 'res')
ASSETS = os.path.join(TOP, 'src', 'main', 'assets')
# Packages of the project whose R class the first commit does not give.
R_PACKAGES = ["com.garbevel.nslocalnotifications", "com.yandex.pay.core.design", "com.yandex.pay.base",
              "com.yandex.pay.widgets.button"]
AAR_CLASSES = os.path.join(OUT, 'aar-classes.jar')


def mvn(*args, pom=os.path.join(TOP, 'pom.xml')):
    subprocess.run(['mvn', '-q', '-B', '-f', pom, *args], check=True)


def path(g, a, v, ext):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.{ext}')


def packaging(g, a, v):
    try:
        root = ET.parse(path(g, a, v, 'pom')).getroot()
    except (OSError, ET.ParseError):
        return 'jar'
    node = root.find('{http://maven.apache.org/POM/4.0.0}packaging')
    return node.text.strip() if node is not None and node.text else 'jar'


def tree():
    """(group, artifact, type, version, scope) of every node in the project's dependency tree."""
    out = os.path.join(OUT, 'tree.txt')
    mvn('org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree', '-DoutputType=text', f'-DoutputFile={out}')
    nodes = set()
    with open(out) as f:
        for line in f.read().splitlines()[1:]:
            parts = re.sub(r'^[|+\\\- ]*', '', line).split(':')
            if len(parts) >= 5:
                nodes.add((parts[0], parts[1], parts[2], parts[-2], parts[-1].split()[0]))
    return nodes


def version_key(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]


def fetch_aars(missing):
    while missing:
        once = {(g, a): v for g, a, v in missing}
        fetch_round([(g, a, v) for (g, a), v in once.items()])
        missing = [(g, a, v) for g, a, v in missing if once[(g, a)] != v]


def fetch_round(missing):
    pom = os.path.join(OUT, 'fetch-pom.xml')  # in this checkout's target/, so checkouts do not clash
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   '<type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   '</exclusion></exclusions></dependency>' for g, a, v in missing)
    with open(pom, 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>local</groupId><artifactId>fetch</artifactId><version>1</version>'
                f'<dependencies>{deps}</dependencies></project>')
    mvn('org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve', pom=pom)


def classes(z):
    """(name, bytes) of the classes and resources of the AAR's classes.jar and libs/*.jar, first copy wins."""
    seen = set()
    for inner in ['classes.jar'] + sorted(n for n in z.namelist() if re.match(r'libs/[^/]+\.jar$', n)):
        if inner not in z.namelist():
            continue
        with z.open(inner) as data, zipfile.ZipFile(data) as jar:
            for item in jar.infolist():
                if item.filename not in seen and not item.is_dir():
                    seen.add(item.filename)
                    yield item.filename, jar.read(item)


def shim(g, a, v):
    """Writes the AAR's classes as the jar beside it; returns the folder of its res/ (or None)."""
    aar, jar = path(g, a, v, 'aar'), path(g, a, v, 'jar')
    lib = os.path.join(OUT, 'aar', f'{g}-{a}-{v}')
    with zipfile.ZipFile(aar) as z:
        if not os.path.exists(jar):
            tmp = f'{jar}.{os.getpid()}.tmp'
            with zipfile.ZipFile(tmp, 'w', zipfile.ZIP_DEFLATED) as out:
                for name, data in classes(z):
                    out.writestr(name, data)
            os.replace(tmp, jar)
        if not os.path.isdir(lib):
            z.extractall(lib, [n for n in z.namelist() if n.startswith('res/') or n == 'AndroidManifest.xml'])
            aapt_v1(os.path.join(lib, 'res'))
    if not os.path.isdir(os.path.join(lib, 'res')) or not os.listdir(os.path.join(lib, 'res')):
        return None
    return lib


def aapt_v1(res):
    """Rewrites what aapt2 accepts and Debian's aapt (v1) does not: <id> for <item type="id">, a format on a
    framework attribute that a styleable names, <macro>s (aapt2 inlines them where they are used), fractions
    given as <dimen>, and ids
    named before the view that defines them. Folders for API levels above framework-res's 29 go: they name
    framework resources that it lacks, and the default resources serve in their place."""
    for folder in glob.glob(os.path.join(res, '*-v*')):
        level = re.search(r'-v(\d+)(-|$)', os.path.basename(folder))
        if level and int(level.group(1)) > 29:
            shutil.rmtree(folder)
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    texts = {}
    for name in files:
        with open(name, encoding='utf-8') as f:
            texts[name] = f.read()
    macros = {}
    for name, text in texts.items():
        for key, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
            macros[key] = value.strip()
    for name, text in texts.items():
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
        fixed = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', fixed, flags=re.S)
        fixed = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', fixed)
        fixed = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], fixed)
        if not os.path.basename(os.path.dirname(name)).startswith('values'):
            fixed = fixed.replace('"@id/', '"@+id/')
        if fixed != text:
            with open(name, 'w', encoding='utf-8') as f:
                f.write(fixed)


def merge(jars, target):
    """One jar of the given jars' entries, first copy wins; service lists are joined."""
    entries, services = {}, {}
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            for item in z.infolist():
                if item.is_dir():
                    continue
                if item.filename.startswith('META-INF/services/'):
                    services.setdefault(item.filename, []).append(z.read(item))
                elif item.filename not in entries and not item.filename.upper().endswith(('.SF', '.RSA', '.DSA')):
                    entries[item.filename] = z.read(item)
    tmp = f'{target}.{os.getpid()}.tmp'
    with zipfile.ZipFile(tmp, 'w', zipfile.ZIP_DEFLATED) as out:
        for name, data in entries.items():
            out.writestr(name, data)
        for name, parts in services.items():
            out.writestr(name, b'\n'.join(parts))
    os.replace(tmp, target)


def manifest_package(manifest):
    return ET.parse(manifest).getroot().get('package')


def main():
    os.makedirs(OUT, exist_ok=True)
    if not os.path.exists(AAR_CLASSES):
        zipfile.ZipFile(AAR_CLASSES, 'w').close()
    nodes_typed = tree()
    nodes = {(g, a, v, s) for g, a, _, v, s in nodes_typed}
    aars = sorted({(g, a, v, s) for g, a, v, s in nodes if packaging(g, a, v) == 'aar'})
    fetch_aars(sorted({(g, a, v) for g, a, v, _ in aars if not os.path.exists(path(g, a, v, 'aar'))}))
    newest, typed = {}, {}
    as_jar = {(g, a) for g, a, t, _, _ in nodes_typed if t == 'jar'}
    for g, a, v, scope in aars:
        lib = shim(g, a, v)
        if lib and scope in ('compile', 'runtime', 'provided'):
            if (g, a) not in newest or version_key(v) > version_key(newest[(g, a)][0]):
                newest[(g, a)] = (v, lib)
        if (g, a) not in as_jar and ((g, a) not in typed or version_key(v) > version_key(typed[(g, a)])):
            typed[(g, a)] = v
    merge([path(g, a, v, 'jar') for (g, a), v in sorted(typed.items())], AAR_CLASSES)
    libs = [lib for _, lib in newest.values()]
    app = manifest_package(MANIFEST)
    extra = sorted({manifest_package(os.path.join(l, 'AndroidManifest.xml')) for l in libs} | set(R_PACKAGES))
    os.makedirs(GEN, exist_ok=True)
    apk = os.path.join(OUT, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-J', GEN, '-F', apk, '-S', RES]
    for lib in libs:
        cmd += ['-S', os.path.join(lib, 'res')]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    # A package whose R.java is given keeps it (its ids are fixed by res/values/public.xml).
    given = lambda p: os.path.exists(os.path.join(TOP, 'src', 'main', 'java', *p.split('.'), 'R.java'))
    extra = [p for p in extra if p != app and not given(p)]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)
    config = os.path.join(OUT, 'config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\nandroid_resource_apk={apk}\n'
                f'android_merged_assets={ASSETS}\nandroid_custom_package={app}\n')


if __name__ == '__main__':
    sys.exit(main())
