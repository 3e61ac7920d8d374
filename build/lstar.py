"""Puts android:lStar back into the ColorStateListItem styleable of every generated R.java.

Debian's aapt links against API 29's framework-res, which has no android:lStar, so prepare.sh
drops that attribute from the libraries' res; androidx.core still reads
R.styleable.ColorStateListItem_android_lStar at run time (Robolectric runs API 35, which has it).
Usage: python3 build/lstar.py GENERATED_R_DIR
"""
import os, re, sys

LSTAR = 0x01010647  # android.R.attr.lStar

def patch(text):
    m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)', text)
    if not m or 'ColorStateListItem_android_lStar' in text:
        return text
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    fields = {name: ids[int(index)] for name, index in
              re.findall(r'public static final int (ColorStateListItem_\w+) = (\d+);', text)}
    new_ids = sorted(ids + [LSTAR])
    text = text[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % i for i in new_ids) + '\n        ' + text[m.end(2):]
    for name, attr in fields.items():
        text = re.sub(r'(public static final int %s = )\d+;' % name, r'\g<1>%d;' % new_ids.index(attr), text)
    return text.replace('public static final int ColorStateListItem_alpha',
                        'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha'
                        % new_ids.index(LSTAR), 1)

for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f == 'R.java':
            path = os.path.join(root, f)
            with open(path) as fh:
                old = fh.read()
            new = patch(old)
            if new != old:
                with open(path, 'w') as fh:
                    fh.write(new)
