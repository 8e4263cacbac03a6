#!/usr/bin/env python3
"""Writes the pom's flat, pinned dependency list from tools/deps-roots.txt.

Gradle-published POMs name AAR dependencies without their type, pin hard ranges and publish
metadata-only KMP roots, so Maven can't resolve them transitively. This script follows Gradle's
rules instead (the highest requested version wins, a POM's dependencyManagement aligns versions
of artifacts already in the graph, a KMP root becomes the -android/-jvm module its .module file
names) and rewrites the block between `<!-- deps:begin -->` and `<!-- deps:end -->` of pom.xml:
every artifact with its real type and a *:* exclusion. POMs are fetched by Maven itself.

Roots file: one `scope group:artifact:version` a line (scope main or test; `#` comments).
Run from the project root: python3 tools/resolve-deps.py
"""
import json, os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
MISSING = set()


def path(g, a, v, ext):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.{ext}")


def fetch(coords):
    """Fetches (g, a, v, ext) files that aren't in the local repository, in one Maven run."""
    want = [c for c in set(coords) if c not in MISSING and not os.path.exists(path(*c))]
    if not want:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{e}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v, e in want)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write("<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId>"
                    f"<artifactId>fetch</artifactId><version>1</version><dependencies>{deps}"
                    "</dependencies></project>")
        subprocess.run(["mvn", "-B", "-q", "dependency:resolve"], cwd=d,
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    for c in want:
        if not os.path.exists(path(*c)):
            MISSING.add(c)


def text(el, name):
    x = el.find(NS + name)
    return x.text.strip() if x is not None and x.text else None


def vkey(v):
    """Maven-like ordering: numbers numerically, qualifiers alpha < beta < rc < release."""
    order = {"alpha": 1, "a": 1, "beta": 2, "b": 2, "milestone": 3, "m": 3, "rc": 4, "cr": 4,
             "snapshot": 5, "": 6, "ga": 6, "final": 6, "release": 6, "sp": 7}
    out = []
    for tok in re.findall(r"\d+|[a-zA-Z]+", v):
        out.append((1, int(tok), 0) if tok.isdigit() else (0, order.get(tok.lower(), 0), 0))
    if not out or out[-1][0] == 1:
        out.append((0, 6, 0))
    return out


def plain(v):
    """A range such as [1.7.0,1.7.0] or [1.0,) asks for its lower bound."""
    m = re.match(r"[\[(]([^,\])]*)", v)
    return m.group(1).strip() if m else v


class Pom:
    cache = {}

    def __init__(self, g, a, v):
        root = ET.parse(path(g, a, v, "pom")).getroot()
        self.packaging = text(root, "packaging") or "jar"
        self.props, self.managed, parent = {}, {}, root.find(NS + "parent")
        if parent is not None:
            p = Pom.get(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
            if p:
                self.props.update(p.props)
                self.managed.update(p.managed)
        props = root.find(NS + "properties")
        for el in (props if props is not None else []):
            self.props[el.tag.replace(NS, "")] = (el.text or "").strip()
        self.props.update({"project.version": v, "project.groupId": g, "pom.version": v,
                           "version": v, "project.parent.version": v})
        self.gradle = "published-with-gradle-metadata" in open(path(g, a, v, "pom")).read()
        self.constraints = []
        dm = root.find(f"{NS}dependencyManagement/{NS}dependencies")
        for d in (dm if dm is not None else []):
            dg, da, dv = (self.sub(text(d, k)) for k in ("groupId", "artifactId", "version"))
            if not dv:
                continue
            if text(d, "scope") == "import":
                b = Pom.get(dg, da, plain(dv))
                if b:
                    self.managed.update(b.managed)
            else:
                self.managed[(dg, da)] = plain(dv)
                self.constraints.append((dg, da, plain(dv)))
        self.deps = []
        for d in root.findall(f"{NS}dependencies/{NS}dependency"):
            if text(d, "scope") in ("test", "provided", "system") or text(d, "optional") == "true":
                continue
            dg, da = self.sub(text(d, "groupId")), self.sub(text(d, "artifactId"))
            dv = self.sub(text(d, "version")) or self.managed.get((dg, da))
            if dv and text(d, "classifier") is None:
                self.deps.append((dg, da, plain(dv)))

    def sub(self, s):
        for _ in range(5):
            if not s or "${" not in s:
                break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s

    @staticmethod
    def get(g, a, v):
        key = (g, a, v)
        if key not in Pom.cache:
            fetch([(g, a, v, "pom")])
            Pom.cache[key] = Pom(g, a, v) if os.path.exists(path(g, a, v, "pom")) else None
        return Pom.cache[key]


def redirect(g, a, v):
    """What a Gradle KMP root stands for on Android: the -android (else -jvm) module its .module
    file points at, or the dependencies of its Android variant when that variant lives in it."""
    fetch([(g, a, v, "module")])
    p = path(g, a, v, "module")
    if not os.path.exists(p):
        return None
    best = None
    for var in json.load(open(p)).get("variants", []):
        at, plat = var.get("available-at"), var.get("attributes", {}).get(
            "org.jetbrains.kotlin.platform.type")
        if plat == "androidJvm" and not at and "Runtime" in var["name"] and "debug" not in var["name"]:
            return ("self" if var.get("files") else "pointer"), [(d["group"], d["module"], plain(
                d["version"].get("requires") or d["version"].get("strictly") or d["version"]["prefers"]))
                for d in var.get("dependencies", []) if "version" in d]
        if at and plat in ("androidJvm", "jvm"):
            cand = (at["group"], at["module"], at["version"])
            if plat == "androidJvm" or best is None:
                best = cand
    return ("redirect", [best]) if best else None


def resolve(roots):
    wanted = {}
    for _, g, a, v in roots:
        wanted[(g, a)] = max(wanted.get((g, a), v), v, key=vkey)
    while True:
        seen, requests, constraints, queue = {}, dict(wanted), {}, [(g, a) for _, g, a, _ in roots]
        while queue:
            batch = [(g, a, requests[(g, a)], "pom") for g, a in queue if (g, a) not in seen]
            fetch(batch)
            fetch([(g, a, v, "module") for g, a, v, _ in batch if os.path.exists(path(g, a, v, "pom"))
                   and Pom.get(g, a, v) and Pom.get(g, a, v).gradle])
            nxt = []
            for g, a in queue:
                if (g, a) in seen:
                    continue
                v = requests[(g, a)]
                pom = Pom.get(g, a, v)
                if pom is None:
                    print(f"MISSING {g}:{a}:{v}", file=sys.stderr)
                    seen[(g, a)] = None
                    continue
                deps = pom.deps
                if pom.gradle:
                    r = redirect(g, a, v)
                    if r is not None and r[0] == "self":
                        deps = r[1]
                    elif r is not None and r[0] == "pointer":
                        deps = r[1]
                        pom = None
                    elif r is not None and (r[1][0][0], r[1][0][1]) != (g, a):
                        deps = r[1]
                        pom = None
                seen[(g, a)] = pom
                for cg, ca, cv in (pom.constraints if pom and pom.gradle else []):
                    constraints[(cg, ca)] = max(constraints.get((cg, ca), cv), cv, key=vkey)
                for dg, da, dv in deps:
                    old = requests.get((dg, da))
                    requests[(dg, da)] = dv if old is None else max(old, dv, key=vkey)
                    nxt.append((dg, da))
            queue = nxt
        final = {}
        for ga in seen:
            v = requests[ga]
            if ga in constraints and vkey(constraints[ga]) > vkey(v):
                fetch([(ga[0], ga[1], constraints[ga], "pom")])
                if os.path.exists(path(ga[0], ga[1], constraints[ga], "pom")):
                    v = constraints[ga]
            if ga[0] == "org.jetbrains.kotlin" and ga[1].startswith("kotlin-stdlib"):
                v = max(v, requests.get(("org.jetbrains.kotlin", "kotlin-stdlib"), v), key=vkey)
            final[ga] = v
        if all(wanted.get(ga) == v for ga, v in final.items()) and len(final) == len(wanted):
            return {ga: (v, seen[ga]) for ga, v in final.items()}
        wanted = {ga: max(v, wanted.get(ga, v), key=vkey) for ga, v in final.items()}


def main():
    roots = []
    for line in open("tools/deps-roots.txt"):
        line = line.split("#")[0].strip()
        if line:
            scope, coord = line.split()
            g, a, v = coord.split(":")
            roots.append((scope, g, a, v))
    main_roots = [r for r in roots if r[0] == "main"]
    graph_main = resolve(main_roots)
    graph_all = resolve(roots)
    out = []
    for (g, a), (v, pom) in sorted(graph_all.items()):
        if pom is None:
            continue  # a KMP root, replaced by its platform module; or missing
        if (g, a) in graph_main:
            v = graph_main[(g, a)][0]
            scope = ""
        else:
            scope = "<scope>test</scope>"
        typ = "aar" if pom.packaging == "aar" else "jar"
        if typ == "jar" and not os.path.exists(path(g, a, v, "jar")):
            fetch([(g, a, v, "jar")])
            if not os.path.exists(path(g, a, v, "jar")):
                fetch([(g, a, v, "aar")])
                if os.path.exists(path(g, a, v, "aar")):
                    typ = "aar"
                else:
                    continue  # a POM-only artifact (BOM, parent)
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
                   f"<version>{v}</version><type>{typ}</type>{scope}<exclusions><exclusion>"
                   f"<groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
                   f"</dependency>")
    pom = open("pom.xml").read()
    begin, end = "<!-- deps:begin -->", "<!-- deps:end -->"
    i, j = pom.index(begin) + len(begin), pom.index(end)
    open("pom.xml", "w").write(pom[:i] + "\n" + "\n".join(out) + "\n    " + pom[j:])
    print(f"{len(out)} dependencies written")


if __name__ == "__main__":
    main()
