#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run at generate-sources (see pom.xml):
1. unpack the AARs that maven-dependency-plugin listed: their classes into target/classes (test-only
   ones into target/test-classes), their res/ into target/aars/, rewritten where Debian's aapt 10
   rejects aapt2-era resources;
2. aapt packages src/main/res with the AARs' res into target/resources.ap_ and R.java is written
   for the app package and for each library package from aapt's symbols;
3. BuildConfig, and the tree of app sources handed to kotlinc and javac (src/main/java less the
   files listed in scripts/excluded-sources.txt, which don't compile yet; EXCLUDED_SOURCES=/dev/null
   in the environment compiles them all)."""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
APP = "de.meldalio.herzrasen"
OWN_R = [APP, "com.melsalix.adIntegration"]  # packages of the project's own code that read R
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# library classes left out because stubs/src stands in for them
STOOD_IN = {"com/google/android/play/core/appupdate/AppUpdateManagerFactory.class",
            "com/google/android/play/core/review/ReviewManagerFactory.class"}


def aars(name):
    p = os.path.join(T, name)
    return [a for a in open(p).read().strip().split(os.pathsep) if a] if os.path.exists(p) else []


def unpack_classes(zf, dest):
    for n in zf.namelist():
        if n.endswith("/") or n == "META-INF/MANIFEST.MF" or n in STOOD_IN:
            continue
        out = os.path.join(dest, n)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with zf.open(n) as src, open(out, "wb") as dst:
            shutil.copyfileobj(src, dst)


def unpack(aar, classes, resdir):
    import io
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
            unpack_classes(zipfile.ZipFile(io.BytesIO(z.read(jar))), classes)
        if resdir is None:
            return
        os.makedirs(resdir, exist_ok=True)
        manifest = z.read("AndroidManifest.xml").decode()
        pkg = re.search(r'package="([^"]+)"', manifest).group(1)
        open(os.path.join(resdir, "package"), "w").write(pkg)
        if "R.txt" in names:
            open(os.path.join(resdir, "R.txt"), "wb").write(z.read("R.txt"))
        for n in names:
            if n.startswith("res/") and not n.endswith("/"):
                out = os.path.join(resdir, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                open(out, "wb").write(z.read(n))


def api_level(qualified_dir):
    m = re.search(r"-v(\d+)$", qualified_dir)
    return int(m.group(1)) if m else 0


def fix_res(res):
    """Rewrites aapt2-era resources so that aapt 10 (API 29 framework) takes them."""
    for d in glob.glob(os.path.join(res, "*")):
        if api_level(os.path.basename(d)) > 29:
            shutil.rmtree(d)
    macros = {}
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    for f in files:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value.strip()
    for f in files:
        s = open(f, encoding="utf-8").read()
        o = s
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", s)
        for _ in range(3):
            s = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
        s = re.sub(r'<attr format="[^"]*" (name="android:[A-Za-z]+")', r"<attr \1", s)
        s = re.sub(r'(<attr name="android:[A-Za-z]+") format="[^"]*"', r"\1", s)
        if "/layout" in f:
            s = s.replace('"@id/', '"@+id/')
        s = re.sub(r'<dimen name="([^"]+)">(\d+(?:\.\d+)?%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
        s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        if s != o:
            open(f, "w", encoding="utf-8").write(s)


def unpack_all():
    """Unpacks again only what changed or was cleaned: a stamp in each output folder lists its AARs."""
    main, test = aars("aar-main.txt"), aars("aar-test.txt")
    for dest, listed, with_res in ((os.path.join(T, "classes"), main, True), (os.path.join(T, "test-classes"), test, False)):
        stamp = os.path.join(dest, ".aars")
        if os.path.exists(stamp) and open(stamp).read() == "\n".join(listed) and (not with_res or os.path.isdir(os.path.join(T, "aars"))):
            continue
        if with_res:
            shutil.rmtree(os.path.join(T, "aars"), ignore_errors=True)
        for a in listed:
            resdir = os.path.join(T, "aars", os.path.basename(a)[:-4]) if with_res else None
            unpack(a, dest, resdir)
            if resdir and os.path.isdir(os.path.join(resdir, "res")):
                fix_res(os.path.join(resdir, "res"))
        os.makedirs(dest, exist_ok=True)
        open(stamp, "w").write("\n".join(listed))


def java_r(pkg, entries):
    """entries: list of (type, kind, name, value) from R.txt, kind 'int' or 'int[]'."""
    by = {}
    for typ, kind, name, value in entries:
        by.setdefault(typ, []).append((kind, name, value))
    out = [f"/* Written by scripts/prepare_android.py from aapt's symbols. */\npackage {pkg};\n\npublic final class R {{"]
    for typ in sorted(by):
        out.append(f"  public static final class {typ} {{")
        for kind, name, value in by[typ]:
            v = "{ " + value.strip("{} ").strip() + " }" if kind == "int[]" else value
            out.append(f"    public static final {kind} {name} = {v};")
        out.append("  }")
    out.append("}\n")
    d = os.path.join(T, "generated-sources", "android", *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(out))


def read_rtxt(path):
    out = []
    for line in open(path):
        m = re.match(r"(int\[\]|int) (\w+) (\w+) (.*)$", line.strip())
        if m:
            out.append((m.group(2), m.group(1), m.group(3), m.group(4)))
    return out


def resources():
    libs = sorted(d for d in glob.glob(os.path.join(T, "aars", "*")) if os.path.isdir(os.path.join(d, "res")))
    sym = os.path.join(T, "aapt")
    shutil.rmtree(sym, ignore_errors=True)
    shutil.rmtree(os.path.join(T, "generated-sources", "android"), ignore_errors=True)
    os.makedirs(sym)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", os.path.join(ROOT, "src/main/res")]
    for d in libs:
        cmd += ["-S", os.path.join(d, "res")]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    cmd += ["-I", FRAMEWORK, "-m", "-J", sym, "--output-text-symbols", sym, "-F", os.path.join(T, "resources.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit("aapt failed:\n" + r.stderr)
    table = read_rtxt(os.path.join(sym, "R.txt"))
    for pkg in OWN_R:
        java_r(pkg, table)
    index = {(typ, name): (kind, value) for typ, kind, name, value in table}
    done = set(OWN_R)
    for d in libs:
        pkg = open(os.path.join(d, "package")).read().strip()
        rtxt = os.path.join(d, "R.txt")
        if pkg in done or not os.path.exists(rtxt):
            continue
        done.add(pkg)
        own = [(typ, *index[(typ, name)][:1], name, index[(typ, name)][1])
               for typ, _, name, _ in read_rtxt(rtxt) if (typ, name) in index]
        java_r(pkg, own)


def build_config():
    d = os.path.join(T, "generated-sources", "android", *APP.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "BuildConfig.java"), "w").write(f"""/* Written by scripts/prepare_android.py, as the Android build writes it. */
package {APP};

public final class BuildConfig {{
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "{APP}";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 328064;
  public static final String VERSION_NAME = "5.2.1";
}}
""")


def app_sources():
    src = os.path.join(ROOT, "src", "main", "java")
    dest = os.path.join(T, "generated-sources", "app")
    shutil.rmtree(dest, ignore_errors=True)
    listed = os.environ.get("EXCLUDED_SOURCES") or os.path.join(ROOT, "scripts", "excluded-sources.txt")
    patterns = [l.split("#")[0].strip() for l in open(listed)] if os.path.exists(listed) else []
    patterns = [p for p in patterns if p]
    for base, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(base, f), src)
            if any(fnmatch.fnmatch(rel, p) or rel.startswith(p.rstrip("*")) and p.endswith("/*") for p in patterns):
                continue
            out = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            os.symlink(os.path.join(base, f), out)


if __name__ == "__main__":
    unpack_all()
    resources()
    build_config()
    app_sources()
