#!/usr/bin/env python3
"""Developer tool: finds view ids that the compiling code looks up in a layout it inflates but that the layout lacks.

For each compiling source file (src/main/java and stubs/src, less build-exclude.txt) it takes the layouts the file
names (inflate / setContentView / RemoteViews / binding classes: any R.layout.X) and the lookups (findViewById,
ViewBindings.findChildViewById, requireView/find helpers, `id = R.id.X` followed by a lookup of `id`, binding
viewIds.put(R.id.X, n)), with the type each is cast to (cast, declared local or field type, Kotlin type argument or
`as`). A lookup belongs to the nearest R.layout.X before it in its method, else to any layout the file names, else to
the layouts inflated where the file's class is constructed (ViewHolders: `new Holder(...inflate(R.layout.X...))`).
Lookups on the activity (getActivity()/requireActivity()) are left out: they search the activity's screen.
A root cast `(T) inflater.inflate(R.layout.X ...)` is checked against the layout's root tag, and a lookup's cast type
against the tag of the view it finds (by simple names: a TextView fits a Button's tag, a custom class fits any other).
usage: tools/layout-scan.py [--json]   (run from the project root; prints `layout id type file:line` per missing id)
"""
import json, os, re, sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
RID = r'(?:(?:app\.draritra|lanmevia\.mb32)\.)?R\.id\.(\w+)'
RLAY = r'(?:(?:app\.draritra|lanmevia\.mb32)\.)?R\.layout\.(\w+)'
LOOKUP = re.compile(r'(?:\bfindViewById|\bfindChildViewById|\brequireViewById|\brequireView|\bfind)\s*(?:<\s*([\w.]+)\s*>)?\s*\(\s*(?:[\w.()]+,\s*)?(?:' + RID + r'|(\w+))\s*\)')
NOT_METHOD = {'if', 'for', 'while', 'switch', 'catch', 'synchronized', 'try', 'else', 'do'}


def sources():
    ex = {l.strip() for l in open('build-exclude.txt') if l.strip() and not l.startswith('#')}
    for root in ('src/main/java', 'stubs/src'):
        for d, _, fs in os.walk(root):
            for f in fs:
                p = os.path.join(d, f)
                if f.endswith(('.java', '.kt')) and not (root == 'src/main/java' and os.path.relpath(p, root) in ex):
                    yield p


def layout_ids(name, seen=()):
    """id -> tag of every view in res/layout/<name>.xml and the layouts it includes; plus the root tag."""
    p = 'src/main/res/layout/%s.xml' % name
    if not os.path.exists(p) or name in seen:
        return {}, None
    root = ET.parse(p).getroot()
    ids = {}
    for e in root.iter():
        i = e.get(A + 'id')
        if i:
            ids[i.split('/')[-1]] = e.tag
        inc = e.get('layout') or e.get('{http://schemas.android.com/apk/res-auto}controller_layout_id')
        if inc:
            ids.update(layout_ids(inc.split('/')[-1], seen + (name,))[0])
    return ids, root.tag


def method_starts(s):
    """Offsets of the '{' that open a method or constructor body (Java and Kotlin), with their end offsets."""
    spans, stack = [], []
    for m in re.finditer(r'[{}]', s):
        if m.group() == '{':
            before = s[max(0, m.start() - 300):m.start()].rstrip()
            before = re.sub(r'\s+throws\s+[\w.,\s]+$', '', before)
            before = re.sub(r'\)\s*:\s*[\w.<>?, ]+$', ')', before)
            is_m = False
            if before.endswith(')'):
                depth, i = 0, len(before) - 1
                while i >= 0:
                    depth += {')': 1, '(': -1}.get(before[i], 0)
                    if depth == 0:
                        break
                    i -= 1
                w = re.search(r'(\w+)\s*$', before[:i])
                is_m = bool(w) and w.group(1) not in NOT_METHOD and not re.search(r'\bnew\s+[\w.<>]+\s*$', before[:i])
            stack.append((m.start(), is_m))
        elif stack:
            st, is_m = stack.pop()
            if is_m:
                spans.append((st, m.end()))
    return spans


def enclosing(spans, pos):
    best = None
    for a, b in spans:
        if a <= pos < b and (best is None or a > best[0]):
            best = (a, b)
    return best


def var_type(s, name, pos):
    """Declared type of local/field `name` (Java `Type name` or Kotlin `name: Type`)."""
    pats = [r'([A-Z][\w.]*(?:<[^<>;()]*>)?)\s+' + re.escape(name) + r'\s*[;=,)]',
            r'\b(?:val|var)\s+' + re.escape(name) + r'\s*:\s*([\w.]+)']
    for p in pats:
        ms = list(re.finditer(p, s))
        before = [m for m in ms if m.start() < pos]
        m = (before or ms or [None])[-1]
        if m:
            t = re.sub(r'<.*', '', m.group(1))
            if t not in ('return', 'final', 'int', 'String'):
                return t
    return None


def lookup_type(s, m):
    if m.group(1):
        return m.group(1)
    pre = s[max(0, m.start() - 200):m.start()]
    post = s[m.end():m.end() + 60]
    c = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w.()]+\.)?(?:ViewBindings\.)?$', pre)
    if c:
        return c.group(1)
    k = re.match(r'\s*as\??\s+([\w.]+)', post)
    if k:
        return k.group(1)
    f = re.search(r'\b(\w+)\s*\)?\.(\w+)\s*=\s*(?:\(\s*\w+\s*\)\s*)?[\w.()]*$', pre)  # holder.field = ...
    if f:
        holder = var_type(s, f.group(1), m.start())
        t = CLASS_FIELDS.get(holder, {}).get(f.group(2))
        if t:
            return t
    d = re.search(r'(?:([A-Z][\w.]*(?:<[^<>;]*>)?)\s+(\w+)|(?:val|var)\s+(\w+)\s*:\s*([\w.]+)|(\w+))\s*=\s*(?:\(\s*\w+\s*\)\s*)?[\w.()]*$', pre)
    if d:
        if d.group(1) and d.group(1) not in ('return',):
            return re.sub(r'<.*', '', d.group(1))
        if d.group(4):
            return d.group(4)
        if d.group(5):
            return var_type(s, d.group(5), m.start()) or FIELDS.get(d.group(5))
    a = re.match(r'\s*[!?]*\.(setText|setTextColor|setTypeface|getText|setHint)\b', post)
    if a:
        return 'TextView'
    if re.match(r'\s*[!?]*\.(setImageResource|setImageDrawable|setImageBitmap)\b', post):
        return 'ImageView'
    return 'View'


VAR_ID = {}  # file -> {variable: id it was looked up with}: a lookup on it needs a child of that view
DERIVED = {}  # file -> {variable: variable it was looked up on}
RECV = {}  # file -> (offset, variable, layout) for `variable = ...inflate(R.layout.X`
CLASS_LAYS = {}  # class (file) name -> layouts it inflates
CLASS_FIELDS = {}  # class name -> {field: declared type}
FIELDS = {}  # field name -> declared type, over all files (holders declared in another file)
VIEWISH = re.compile(r'(View|Layout|Text|Button|Bar|Box|Group|Pager|Switch|Spinner|Guideline|Progress|Refresh|Image)$')
NOT_VIEW = {'Context', 'Drawable', 'BottomSheetDialog', 'Dialog', 'Object', 'Integer', 'Activity'}


KIN = {'TextView': ('TextView', 'Button', 'EditText', 'CheckBox', 'Switch', 'RadioButton', 'Chip'),
       'ImageView': ('ImageView', 'ImageButton'), 'ViewGroup': ('Layout', 'View', 'Group', 'Toolbar', 'Pager', 'Refresh'),
       'Button': ('Button', 'CheckBox', 'Switch'), 'ProgressBar': ('ProgressBar', 'SeekBar', 'RatingBar')}


def fits(tag, typ):
    """Whether a view of XML tag `tag` may be cast to `typ` (by simple names; a custom class passes)."""
    t, c = tag.split('.')[-1], typ.split('.')[-1]
    if c in ('View', t) or t in ('include', 'merge', 'fragment', 'view'):
        return True
    if c in KIN:
        return t.endswith(KIN[c]) and (c != 'ViewGroup' or t not in ('View', 'ImageView', 'TextView'))
    return t not in ('View', 'TextView', 'ImageView', 'LinearLayout', 'FrameLayout', 'RelativeLayout', 'Button',
                     'EditText', 'ProgressBar', 'ListView', 'ScrollView', 'Switch', 'CheckBox', 'Spinner')


def scan():
    files = {}
    for p in sources():
        files[p] = open(p, errors='replace').read()
        cls = [(c.start(), c.group(1)) for c in re.finditer(r'\bclass\s+(\w+)', files[p])]
        for m in re.finditer(r'^\s*(?:(?:public|private|protected|final|static|@\w+)\s+)*([A-Z][\w.]*)\s+(\w+)\s*;|\bvar\s+(\w+)\s*:\s*([A-Z][\w.]*)', files[p], re.M):
            FIELDS.setdefault(m.group(2) or m.group(3), m.group(1) or m.group(4))
            owner = [c for q, c in cls if q < m.start()]
            if owner:  # the nearest class declared before it (inner holder classes come right before their fields)
                CLASS_FIELDS.setdefault(owner[-1], {})[m.group(2) or m.group(3)] = m.group(1) or m.group(4)
    # class name -> layouts inflated where it is constructed
    built, weak = {}, {}
    for p, s in files.items():
        CLASS_LAYS[os.path.basename(p).split('.')[0]] = re.findall(r'inflate\s*\(\s*' + RLAY, s)
        spans = method_starts(s)
        for m in re.finditer(r'(?:\bnew\s+|(?<![\w.]))([A-Z][\w.]*?)(?:\.(?:bind|inflate))?\s*\(', s):
            cls = m.group(1).split('.')[-1]
            stmt = s[m.end():m.end() + 400].split(';')[0]
            lay = re.search(RLAY, stmt)
            lay = lay.group(1) if lay else None
            arg = re.match(r'\s*(\w+)\s*[,)]', stmt)
            sp = enclosing(spans, m.start())
            if not lay and arg and sp:
                a = list(re.finditer(r'\b' + arg.group(1) + r'\s*=\s*[^;]*?inflate\s*\([^;]*?' + RLAY, s[sp[0]:m.start()]))
                lay = a[-1].group(1) if a else None
            if not lay:  # the data-binding mapper: `if (layoutId == R.layout.X) ... new XBinding(...)`
                lay = re.search(r'==\s*' + RLAY + r'\)[^;]*$', s[max(0, m.start() - 150):m.start()])
                lay = lay.group(1) if lay else None
            if lay:
                built.setdefault(cls, set()).add(lay)
            elif sp and m.group(0).startswith('new'):  # weak: the layout inflated before it in the same method
                ls = re.findall(RLAY, s[sp[0]:m.start()])
                if ls:
                    weak.setdefault(cls, set()).add(ls[-1])
        for m in re.finditer(r'(\w+)\s*=(?!=)\s*(?:[^;{}=]|==)*?inflate\s*\(\s*' + RLAY, s):
            RECV.setdefault(p, []).append((m.start(), m.group(1), m.group(2)))
        for m in re.finditer(r'(\w+)\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?(?:this\.)?(\w+)\s*(?:[!?]*\.findViewById|;)', s):
            DERIVED.setdefault(p, {}).setdefault(m.group(1), m.group(2))
        for m in re.finditer(r'(\w+)\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?(?:this\.)?\w+\s*[!?]*\.findViewById\(\s*' + RID, s):
            VAR_ID.setdefault(p, {}).setdefault(m.group(1), m.group(2))
    out = []
    cache = {}
    CODE_IDS = {i for s in files.values() for i in re.findall(r'setId\(\s*' + RID, s)}  # views made in code
    ALL_LAYS = {l for s in files.values() for l in re.findall(RLAY, s)}

    def ids_of(l):
        if l not in cache:
            cache[l] = layout_ids(l)
        return cache[l]

    for p, s in files.items():
        spans = method_starts(s)
        pkg = (re.search(r'^package\s+([\w.]+)', s, re.M) or [None, ''])[1]
        imp = {i.split('.')[-1]: i for i in re.findall(r'^import\s+([\w.]+)', s, re.M)}
        file_lays = [(m.start(), m.group(1)) for m in re.finditer(RLAY, s)]
        for m in re.finditer(r'\b([A-Z]\w*)\.inflate\s*\(', s):  # a binding class's inflate names its layout
            file_lays += [(m.start(), l) for l in CLASS_LAYS.get(m.group(1), ())]
        names = set(re.findall(r'\b(?:class|object)\s+(\w+)', s)) | {os.path.basename(p).split('.')[0]}
        ctor_lays, weak_lays = set(), set()
        for n in names:
            ctor_lays |= built.get(n, set())
            weak_lays |= weak.get(n, set())
        # root casts
        for m in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*inflate\s*\(\s*' + RLAY, s):
            ids, tag = ids_of(m.group(2))
            if tag is not None and m.group(1) not in ('View', 'ViewGroup') and m.group(1) not in NOT_VIEW and tag.split('.')[-1] != m.group(1).split('.')[-1]:
                out.append(dict(layout=m.group(2), id='(root)', type=m.group(1), where='%s:%d' % (p, s.count('\n', 0, m.start()) + 1), cands=[m.group(2)], imp=imp, pkg=pkg, have=tag))
        lookups, puts = [], set()
        for m in LOOKUP.finditer(s):
            idn = m.group(2)
            if not idn:
                var = m.group(3)
                if var in ('id', 'i', 'i2', 'viewId', 'resId') or re.match(r'i\d*$', var or ''):
                    prev = list(re.finditer(r'\b' + re.escape(var) + r'\s*=\s*' + RID, s[:m.start()]))
                    if not prev:
                        continue
                    idn = prev[-1].group(1)
                else:
                    continue
            recv = s[max(0, m.start() - 40):m.start()]
            if re.search(r'(getActivity\(\)|requireActivity\(\)|activity|getWindow\(\)\.getDecorView\(\))\s*[!?]*\.\s*$', recv):
                continue
            if idn == 'design_bottom_sheet':  # the bottom-sheet dialog's own frame, not the layout's
                continue
            t = lookup_type(s, m)
            lookups.append((m.start(), idn, t if t and VIEWISH.search(t) else 'View'))
        for m in re.finditer(r'\.put\(\s*' + RID + r'\s*,\s*\d+\)', s):  # data-binding viewIds
            lookups.append((m.start(), m.group(1), 'View'))
            puts.add(m.start())
        for pos, idn, typ in lookups:
            sp = enclosing(spans, pos)  # the method around the lookup
            near = [l for (q, l) in file_lays if sp and sp[0] <= q < pos]
            own = sorted({l for _, l in file_lays})
            recv = re.match(r'\w+\s*(?:<[\w.]+>)?\s*\(\s*(?:this\.)?(\w+)\s*,', s[pos:pos + 80]) or \
                re.search(r'(\w+)\s*\)?\s*[!?]*\.\s*$', s[max(0, pos - 60):pos])  # first argument, or the object
            rv = recv and recv.group(1)
            parent = VAR_ID.get(p, {}).get(rv) if rv else None
            for _ in range(5):
                if rv and not any(v == rv for (q, v, l) in RECV.get(p, [])) and rv in DERIVED.get(p, {}):
                    rv = DERIVED[p][rv]
            rl = [l for (q, v, l) in RECV.get(p, []) if v == rv]
            foreign = False
            if rv and sp and re.search(r'\b' + rv + r'\s*=(?!=)', s[sp[0]:pos]):  # assigned in this method
                rl = [l for (q, v, l) in RECV.get(p, []) if v == rv and sp[0] <= q < pos]
                foreign = not rl  # from something else than an inflate
            if len(set(rl)) == 1:  # looked up on the variable an inflate was assigned to
                each, cands = True, rl[:1]
            elif rl and near and near[-1] in rl:
                each, cands = True, near[-1:]
            elif rl:  # a variable that holds one of several layouts
                each, cands = False, sorted(set(rl))
            elif near and not (rv and re.search(r'\b' + rv + r'\s*=[^=]', s)):  # a receiver the file never assigns (a parameter)
                each, cands = True, [near[-1]]
            elif ctor_lays and (pos in puts or not own):  # a holder/binding: each layout it is made from
                each, cands = True, sorted(ctor_lays)
            else:
                cands = sorted(set(own) | ctor_lays)
                each = len(cands) == 1 and not foreign
                if not cands:
                    cands = sorted(weak_lays)
            rt = recv and (var_type(s, recv.group(1), pos) or FIELDS.get(recv.group(1)) or '')
            if not cands or (not near and rt and rt.endswith('Dialog')):  # a dialog's views built in code
                continue
            if rt and (rt.endswith('Activity') or rt in ('MainPage', 'Window')):  # the activity's window
                continue
            where = '%s:%d' % (p, s.count('\n', 0, pos) + 1)
            if each:
                for c in cands:
                    if idn not in ids_of(c)[0]:
                        out.append(dict(layout=c, id=idn, type=typ, where=where, imp=imp, pkg=pkg, parent=parent))
                    elif not fits(ids_of(c)[0][idn], typ):
                        out.append(dict(layout=c, id=idn, type=typ, where=where, imp=imp, pkg=pkg, parent=parent,
                                        have=ids_of(c)[0][idn]))
            elif not any(idn in ids_of(c)[0] for c in cands) and not any(idn in ids_of(l)[0] for l in ALL_LAYS) \
                    and idn not in CODE_IDS:
                # a lookup on a view the file got from elsewhere: the id must at least stand in a layout
                out.append(dict(layout=cands[0] if len(cands) == 1 else None, id=idn, type=typ,
                                where=where, cands=cands, imp=imp, pkg=pkg))
    return out


if __name__ == '__main__':
    res = scan()
    if '--json' in sys.argv:
        json.dump(res, sys.stdout, indent=1)
    else:
        for r in res:
            print(r['layout'] or '?' + ','.join(r['cands']), r['id'], r['type'], r['where'],
                  'is a ' + r['have'] if r.get('have') else 'missing')
        print('%d missing or of another type' % len(res), file=sys.stderr)
