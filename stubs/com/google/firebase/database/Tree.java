// Stand-in for Firebase Realtime Database (not served): a small working replacement that keeps one tree in memory.
// The tree: nodes with a leaf value or children, and a priority; writes notify the listeners
// whose query lies on the written path, on the main looper as the SDK does. Connected to the
// backend (Sync), it takes the writes of the other apps too.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

final class Tree {

    static final class Node {
        Object leaf;
        final Map<String, Node> children = new HashMap<>();
        Object priority;

        boolean isEmpty() {
            return leaf == null && children.isEmpty();
        }

        Node copy() {
            Node n = new Node();
            n.leaf = leaf;
            n.priority = priority;
            for (Map.Entry<String, Node> e : children.entrySet()) n.children.put(e.getKey(), e.getValue().copy());
            return n;
        }

        boolean same(Node other) {
            if (other == null) return isEmpty();
            if (!Objects.equals(leaf, other.leaf) || !Objects.equals(priority, other.priority)) return false;
            if (!children.keySet().equals(other.children.keySet())) return false;
            for (Map.Entry<String, Node> e : children.entrySet()) {
                if (!e.getValue().same(other.children.get(e.getKey()))) return false;
            }
            return true;
        }

        /** Plain value, built anew on each call: a leaf, a map of the children's values, or a list when the keys are 0..n-1. */
        Object value() {
            if (children.isEmpty()) return leaf;
            boolean list = true;
            // Only keys 0 to n-1 with none missing give a list, unlike the SDK, which also returns
            // a list, with nulls in the gaps, when every key is an integer and the largest is
            // under twice the count; keys 0, 1 and 3 give a map here but a four-item list there.
            for (int i = 0; i < children.size(); i++) list &= children.containsKey(String.valueOf(i));
            if (list) {
                List<Object> values = new ArrayList<>();
                for (int i = 0; i < children.size(); i++) values.add(children.get(String.valueOf(i)).value());
                return values;
            }
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Node> e : children.entrySet()) map.put(e.getKey(), e.getValue().value());
            return map;
        }
    }

    static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final boolean once;
        Node last;
        List<String> lastOrder = new ArrayList<>();

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.once = once;
        }
    }

    final Node root = new Node();
    final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The connection to the backend, or null while the tree is local. */
    Sync sync;

    void post(Runnable runnable) {
        main.post(runnable);
    }

    // ---- reading and writing

    synchronized Node find(List<String> path) {
        Node node = root;
        for (String key : path) {
            node = node.children.get(key);
            if (node == null) return null;
        }
        return node;
    }

    /** A copy of the node at the path, or an empty node. */
    synchronized Node read(List<String> path) {
        Node node = find(path);
        return node == null ? new Node() : node.copy();
    }

    /** Replaces the node at the path with the value (already normalized), keeping or setting its priority. */
    void write(List<String> path, Object value, Object priority, boolean keepPriority) {
        write(new Sync.Write(path, value, priority, keepPriority, false, null, null));
    }

    void setPriority(List<String> path, Object priority) {
        write(new Sync.Write(path, null, priority, false, true, null, null));
    }

    /** Applies the write and hands it to the backend; false when the tree is local. */
    boolean write(Sync.Write w) {
        boolean sent;
        synchronized (this) {
            apply(w);
            sent = sync != null && sync.send(w);
        }
        changed(w.path);
        return sent;
    }

    synchronized void apply(Sync.Write w) {
        Node old = find(w.path);
        if (w.onlyPriority) {
            if (old != null) old.priority = time(w.priority);
            return;
        }
        Node node = build(w.value);
        node.priority = w.keepPriority && old != null ? old.priority : time(w.priority);
        place(w.path, node);
    }

    /** Puts the node at the path (an empty node removes it); nodes left empty go. */
    synchronized void place(List<String> path, Node node) {
        Node parent = root;
        for (int i = 0; i < path.size() - 1; i++) {
            Node next = parent.children.get(path.get(i));
            if (next == null) {
                next = new Node();
                parent.children.put(path.get(i), next);
            }
            next.leaf = null;
            parent = next;
        }
        if (path.isEmpty()) {
            root.leaf = node.leaf;
            root.children.clear();
            root.children.putAll(node.children);
        } else if (node.isEmpty()) {
            parent.children.remove(path.get(path.size() - 1));
        } else {
            parent.children.put(path.get(path.size() - 1), node);
        }
        prune(root);
    }

    private static void prune(Node node) {
        Iterator<Map.Entry<String, Node>> it = node.children.entrySet().iterator();
        while (it.hasNext()) {
            Node child = it.next().getValue();
            prune(child);
            if (child.isEmpty()) it.remove();
        }
    }

    @SuppressWarnings("unchecked")
    private static Node build(Object value) {
        Node node = new Node();
        if (ServerValue.TIMESTAMP.equals(value)) {
            node.leaf = System.currentTimeMillis();
        } else if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                Node child = build(e.getValue());
                if (!child.isEmpty()) node.children.put(e.getKey(), child);
            }
        } else {
            node.leaf = value;
        }
        return node;
    }

    // ---- listeners

    void register(Registration registration) {
        registrations.add(registration);
        deliver(registration, true);
    }

    void unregister(Object listener) {
        for (Registration r : registrations) {
            if (r.valueListener == listener || r.childListener == listener) registrations.remove(r);
        }
    }

    void changed(List<String> path) {
        for (Registration r : registrations) {
            List<String> at = r.query.path;
            if (startsWith(path, at) || startsWith(at, path)) deliver(r, false);
        }
    }

    static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    private synchronized void deliver(Registration r, boolean first) {
        Node now = r.query.view(read(r.query.path));
        List<String> order = r.query.order(now);
        if (r.valueListener != null) {
            if (!first && now.same(r.last)) return;
            r.last = now;
            DataSnapshot snapshot = new DataSnapshot(r.query.getRef(), now, order);
            if (r.once) registrations.remove(r);
            post(() -> r.valueListener.onDataChange(snapshot));
            return;
        }
        Node before = r.last == null ? new Node() : r.last;
        List<String> beforeOrder = r.lastOrder;
        r.last = now;
        r.lastOrder = order;
        ChildEventListener listener = r.childListener;
        for (String key : beforeOrder) {
            if (!now.children.containsKey(key)) {
                DataSnapshot gone = new DataSnapshot(r.query.getRef().child(key), before.children.get(key), null);
                post(() -> listener.onChildRemoved(gone));
            }
        }
        String previous = null;
        for (int i = 0; i < order.size(); i++) {
            String key = order.get(i);
            Node child = now.children.get(key);
            DataSnapshot snapshot = new DataSnapshot(r.query.getRef().child(key), child, null);
            String prev = previous;
            Node old = before.children.get(key);
            if (old == null) {
                post(() -> listener.onChildAdded(snapshot, prev));
            } else {
                if (!child.same(old)) post(() -> listener.onChildChanged(snapshot, prev));
                if (indexAmongKept(beforeOrder, now, key) != indexAmongKept(order, before, key)) {
                    post(() -> listener.onChildMoved(snapshot, prev));
                }
            }
            previous = key;
        }
    }

    /** The key's place among the keys that both views hold, to tell a move from an insertion. */
    private static int indexAmongKept(List<String> order, Node other, String key) {
        int i = 0;
        for (String k : order) {
            if (k.equals(key)) return i;
            if (other.children.containsKey(k)) i++;
        }
        return -1;
    }

    // ---- values in and out

    /** Numbers become doubles; ServerValue.TIMESTAMP stays until the write reaches the tree. */
    static Object normalizePriority(Object priority) {
        if (priority instanceof Number) return ((Number) priority).doubleValue();
        return priority;
    }

    /** ServerValue.TIMESTAMP as this tree writes it: the time here, until the backend's answer brings its own. */
    private static Object time(Object priority) {
        return ServerValue.TIMESTAMP.equals(priority) ? (Object) (double) System.currentTimeMillis() : priority;
    }

    /** The node in the backend's form: a plain value, or a map of the children, with ".value" and ".priority" where it has a priority. */
    static Object toJson(Node node) {
        if (node.isEmpty()) return null;
        if (node.children.isEmpty() && node.priority == null) return node.leaf;
        Map<String, Object> map = new HashMap<>();
        if (node.children.isEmpty()) map.put(".value", node.leaf);
        for (Map.Entry<String, Node> e : node.children.entrySet()) map.put(e.getKey(), toJson(e.getValue()));
        if (node.priority != null) map.put(".priority", node.priority);
        return map;
    }

    static Node fromJson(Object json) {
        Node node = new Node();
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            node.priority = normalizePriority(object.opt(".priority"));
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (key.equals(".value")) {
                    node.leaf = normalize(object.opt(key));
                } else if (!key.equals(".priority")) {
                    Node child = fromJson(object.opt(key));
                    if (!child.isEmpty()) node.children.put(key, child);
                }
            }
        } else if (json != null && json != JSONObject.NULL) {
            node.leaf = normalize(json);
        }
        return node;
    }

    /** Turns what the app writes into the tree's values: maps, strings, booleans, longs and doubles. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (ServerValue.TIMESTAMP.equals(value)) return ServerValue.TIMESTAMP;
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            // Keys of any type are turned into strings, unlike the SDK, which throws a
            // DatabaseException for a map whose keys are not strings.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), normalize(e.getValue()));
        } else if (value instanceof Collection || value.getClass().isArray()) {
            // Arrays are written like lists, as children 0, 1, 2 and so on, unlike the SDK, which
            // refuses to serialize arrays and throws a DatabaseException asking for a List.
            Object[] items = value instanceof Collection ? ((Collection<?>) value).toArray() : boxed(value);
            for (int i = 0; i < items.length; i++) map.put(String.valueOf(i), normalize(items[i]));
        } else {
            for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isPublic(m) && !Modifier.isStatic(m) && !Modifier.isTransient(m)
                            && !f.isAnnotationPresent(Exclude.class) && !map.containsKey(f.getName())) {
                        map.put(f.getName(), normalize(get(f, value)));
                    }
                }
            }
            for (Method method : value.getClass().getMethods()) {
                String name = propertyOfGetter(method);
                if (name != null && !method.isAnnotationPresent(Exclude.class) && !isExcludedField(value.getClass(), name)) {
                    try {
                        map.put(name, normalize(method.invoke(value)));
                    } catch (ReflectiveOperationException e) {
                        throw new DatabaseException("cannot read " + name + " of " + value.getClass(), e);
                    }
                }
            }
        }
        return map;
    }

    private static Object[] boxed(Object array) {
        Object[] items = new Object[Array.getLength(array)];
        for (int i = 0; i < items.length; i++) items[i] = Array.get(array, i);
        return items;
    }

    private static Object get(Field f, Object target) {
        try {
            return f.get(target);
        } catch (IllegalAccessException e) {
            throw new DatabaseException("cannot read " + f.getName(), e);
        }
    }

    private static String propertyOfGetter(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class || m.isBridge()) {
            return null;
        }
        String n = m.getName();
        String rest = n.startsWith("get") ? n.substring(3)
                : n.startsWith("is") && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class) ? n.substring(2) : null;
        if (rest == null || rest.isEmpty()) return null;
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    private static boolean isExcludedField(Class<?> c, String name) {
        Field f = field(c, name);
        return f != null && f.isAnnotationPresent(Exclude.class);
    }

    private static Field field(Class<?> c, String name) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    static Object copy(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), copy(e.getValue()));
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) list.add(copy(o));
            return list;
        }
        return value;
    }

    /** Reads a plain value into the type that the app asks for: a boxed primitive, a string, a collection or a bean. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object value, Type type) {
        Class<?> raw = type instanceof Class ? (Class<?>) type
                : type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : Object.class;
        if (value == null) {
            if (!raw.isPrimitive()) return null;
            value = raw == boolean.class ? (Object) false : (Object) 0L;
        }
        if (raw == Object.class || raw.isInstance(value) && !(value instanceof Map) && !(value instanceof List)) return value;
        // Any value becomes its string form here, so a stored 5 read as String gives "5", unlike
        // the SDK, which throws a DatabaseException when a number or boolean is read into a
        // String.
        if (raw == String.class) return value.toString();
        if (value instanceof Number) {
            Number n = (Number) value;
            if (raw == Long.class || raw == long.class) return n.longValue();
            if (raw == Integer.class || raw == int.class) return n.intValue();
            if (raw == Double.class || raw == double.class) return n.doubleValue();
            if (raw == Float.class || raw == float.class) return n.floatValue();
            if (raw == Short.class || raw == short.class) return n.shortValue();
        }
        if ((raw == Boolean.class || raw == boolean.class) && value instanceof Boolean) return value;
        if (raw.isEnum()) return Enum.valueOf((Class<Enum>) raw, value.toString());
        if (Map.class.isAssignableFrom(raw) && value instanceof Map) {
            Type itemType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) map.put(e.getKey(), convert(e.getValue(), itemType));
            return map;
        }
        if (List.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw)) {
            Type itemType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            Collection<Object> items = value instanceof Map ? ((Map<String, Object>) value).values() : (Collection<Object>) value;
            List<Object> list = new ArrayList<>();
            for (Object o : items) list.add(convert(o, itemType));
            return list;
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Can't convert " + value.getClass().getSimpleName() + " to " + raw.getName());
        }
        try {
            java.lang.reflect.Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                setProperty(bean, e.getKey(), e.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + raw.getName() + " needs a constructor without arguments", e);
        }
    }

    private static void setProperty(Object bean, String name, Object value) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterTypes().length == 1 && !m.isAnnotationPresent(Exclude.class)) {
                m.invoke(bean, convert(value, m.getGenericParameterTypes()[0]));
                return;
            }
        }
        // Nothing is logged when neither a setter nor a field takes a key, unlike the SDK, which
        // logs a warning for it unless the class carries @IgnoreExtraProperties.
        Field f = field(bean.getClass(), name);
        if (f != null && !Modifier.isStatic(f.getModifiers()) && !f.isAnnotationPresent(Exclude.class)) {
            f.setAccessible(true);
            f.set(bean, convert(value, f.getGenericType()));
        }
        // a property that the class does not have is left out
    }
}
