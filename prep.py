#!/usr/bin/env python3
"""Runs before Maven: puts each AAR's classes.jar in the local repository as the jar Maven looks
for, and writes R.java for the app and every AAR with Debian's aapt into target/."""
import os, re, shutil, subprocess, sys, zipfile

os.chdir(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser("~/.m2/repository")
TARGET = "target/aar"
TREE = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree"


def mvn(*args, pom="pom.xml", quiet=False):
    run = subprocess.run(["mvn", "-B", "-q", "-f", pom, *args], capture_output=quiet, text=True)
    return run.returncode == 0


def strip_aar_types():
    # Many AndroidX POMs name AAR dependencies with <type>aar</type>: make them plain jars.
    for root, _, files in os.walk(REPO):
        for name in files:
            if name.endswith(".pom"):
                path = os.path.join(root, name)
                text = open(path, encoding="utf-8", errors="replace").read()
                if "<type>aar</type>" in text:
                    open(path, "w", encoding="utf-8").write(text.replace("<type>aar</type>", ""))


os.makedirs(TARGET, exist_ok=True)
# Each try fetches more POMs, whose AAR types are then stripped; the last try shows its errors.
for attempt in range(6):
    if mvn(TREE, f"-DoutputFile={TARGET}/tree.txt", quiet=attempt < 5):
        break
    strip_aar_types()
else:
    sys.exit("the dependency tree does not resolve")

aars = []
for g, a, v in re.findall(r"([\w.-]+):([\w.-]+):jar:([^:\s]+):\w+", open(f"{TARGET}/tree.txt").read()):
    folder = os.path.join(REPO, *g.split("."), a, v)
    pom = os.path.join(folder, f"{a}-{v}.pom")
    if os.path.exists(pom) and "<packaging>aar</packaging>" in open(pom, errors="replace").read():
        aars.append((g, a, v, folder))

deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
               "<type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
               "</exclusion></exclusions></dependency>" for g, a, v, _ in aars)
open(f"{TARGET}/pom.xml", "w").write(
    '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
    f"<groupId>aar</groupId><artifactId>aar</artifactId><version>1</version><dependencies>{deps}"
    "</dependencies></project>")
if not mvn("org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve", pom=f"{TARGET}/pom.xml"):
    sys.exit("the AARs do not resolve")

shutil.rmtree(f"{TARGET}/res", ignore_errors=True)
resources, packages = [], []
for g, a, v, folder in aars:
    with zipfile.ZipFile(os.path.join(folder, f"{a}-{v}.aar")) as aar:
        names = aar.namelist()
        jar = os.path.join(folder, f"{a}-{v}.jar")
        if not os.path.exists(jar):
            with open(jar, "wb") as out:
                if "classes.jar" in names:
                    out.write(aar.read("classes.jar"))
                else:
                    zipfile.ZipFile(out, "w").close()
            with open(os.path.join(folder, "_remote.repositories"), "a") as record:
                record.write(f"{a}-{v}.jar>central=\n")
        packages.append(re.search(r'package="([^"]+)"', aar.read("AndroidManifest.xml").decode()).group(1))
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if res:
            dest = f"{TARGET}/res/{g}.{a}"
            for name in res:
                data = aar.read(name)
                if name.endswith(".xml"):
                    # aapt 1 knows neither aapt2's <id name=".."/> shorthand nor API 31's lStar.
                    text = re.sub(r"<id name=", '<item type="id" name=', data.decode("utf-8"))
                    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
                    text = re.sub(r'\s*android:lStar="[^"]*"|\s*<attr name="android:lStar"\s*/>', "", text)
                    data = text.encode("utf-8")
                os.makedirs(os.path.dirname(os.path.join(dest, name)), exist_ok=True)
                open(os.path.join(dest, name), "wb").write(data)
            resources += ["-S", os.path.join(dest, "res")]

r_dir = "target/generated-sources/r"
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
                "-M", "src/main/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                *resources, "-J", r_dir,
                "--extra-packages", ":".join(sorted(set(packages))), "-F", "target/res.apk"], check=True)
