// Stand-in for Chaquopy's com.chaquo.python.PyObject (Chaquopy is not served). A module object
// hands callAttr to Debian's python3 (see Python); a result object holds the returned value.
package com.chaquo.python;

import android.util.Base64;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONArray;
import org.json.JSONObject;

public class PyObject {
    private final String module;
    private final Object value;

    PyObject(String module, Object value) {
        this.module = module;
        this.value = value;
    }

    /** Calls module.name(*args) in python3; byte[], numbers, strings and booleans pass. */
    public PyObject callAttr(String name, Object... args) {
        // Only a module object from getModule can be called; a result object throws here, whereas
        // Chaquopy's callAttr works on any Python object.
        if (module == null) {
            throw new PyException("AttributeError: '" + name + "' is not callable here");
        }
        File request = null;
        try {
            JSONArray list = new JSONArray();
            for (Object arg : args) {
                list.put(encode(arg));
            }
            JSONObject call = new JSONObject();
            call.put("module", module);
            call.put("function", name);
            call.put("args", list);
            request = File.createTempFile("pycall", ".json");
            Files.write(request.toPath(), call.toString().getBytes(StandardCharsets.UTF_8));
            // Each call starts a new python3 process and imports the module afresh, so
            // module-level state does not carry over between calls as it does in Chaquopy's single
            // embedded interpreter. The result must also be JSON-serialisable, or the process
            // exits non-zero and this throws.
            ProcessBuilder builder = new ProcessBuilder(Python.executable(), "-c", RUNNER,
                    Python.modulePath(), request.getAbsolutePath());
            builder.redirectErrorStream(false);
            Process process = builder.start();
            String out = read(process.getInputStream());
            String err = read(process.getErrorStream());
            int code = process.waitFor();
            if (code != 0) {
                throw new PyException(err.trim());
            }
            JSONObject result = new JSONObject(out);
            return new PyObject(null, decode(result.get("result")));
        } catch (PyException e) {
            throw e;
        } catch (Exception e) {
            throw new PyException(e.toString());
        } finally {
            if (request != null) {
                request.delete();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T toJava(Class<T> klass) {
        if (value == null) {
            return null;
        }
        if (klass == Integer.class || klass == int.class) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        if (klass == String.class) {
            return (T) value.toString();
        }
        return (T) value;
    }

    @Override
    public String toString() {
        return module != null ? "<module '" + module + "'>" : String.valueOf(value);
    }

    private static Object encode(Object arg) throws Exception {
        if (arg instanceof byte[]) {
            JSONObject bytes = new JSONObject();
            bytes.put("bytes", Base64.encodeToString((byte[]) arg, Base64.NO_WRAP));
            return bytes;
        }
        return arg == null ? JSONObject.NULL : arg;
    }

    private static Object decode(Object value) throws Exception {
        if (value instanceof JSONObject && ((JSONObject) value).has("bytes")) {
            return Base64.decode(((JSONObject) value).getString("bytes"), Base64.DEFAULT);
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static final String RUNNER = String.join("\n",
            "import sys, json, base64, importlib",
            "sys.path.insert(0, sys.argv[1])",
            "call = json.load(open(sys.argv[2]))",
            "def dec(v):",
            "    return base64.b64decode(v['bytes']) if isinstance(v, dict) and 'bytes' in v else v",
            "def enc(v):",
            "    return {'bytes': base64.b64encode(bytes(v)).decode()} if isinstance(v, (bytes, bytearray)) else v",
            "mod = importlib.import_module(call['module'])",
            "res = getattr(mod, call['function'])(*[dec(a) for a in call['args']])",
            "sys.stdout.write(json.dumps({'result': enc(res)}))");
}
