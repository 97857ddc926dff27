/*
 * Converts between nested maps, lists, strings and numbers and PESDKFile objects by reflection.
 * getReader caches one ObjectReader per class, and building one inspects that class's public
 * get/set methods, parseRaw/writeRaw hooks and public mutable fields to fill setter, getter and
 * default-value tables. Reading applies a map key by key through the setters, which recurse
 * through readObject into nested readers, arrays, enums and numbers. Writing walks the getters
 * back through writeObject and leaves out values equal to those of a freshly constructed instance.
 * parseUri separately turns a string into a Uri, preferring a resource name of this app.
 */
package ly.img.android.serializer._3.type

import android.net.Uri
import android.util.Log
import kotlin.UninitializedPropertyAccessException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Locale
import ly.img.android.AppContext
import ly.img.android.pesdk.backend.decoder.Decoder
import ly.img.android.pesdk.utils.Logger
import ly.img.android.serializer._3._0._0.PESDKFile

object FileMapper {


    /**
     * mapper only creates fresh ObjectReaders; readers is the per-class cache, keyed by class and
     * never cleared, so the reflective setup in ObjectReader.init runs once per class.
     */
    private val mapper = ObjectMapper()
    private val readers = mutableMapOf<Class<*>, ObjectReader<*>>()

    /**
     * Returns the cached reader for clazz, or builds and stores one on a miss; all nested reads
     * and writes go through here, so every use of a class shares one reader and its tables.
     */
    fun <T : Any> getReader(clazz: Class<T>): ObjectReader<T> {
        var reader: ObjectReader<T>? = readers[clazz] as? ObjectReader<T>
        if (reader == null) {
            reader = mapper.reader(clazz)
            readers[clazz] = reader
        }
        return reader
    }

    /**
     * A string without "://" is first tried as a resource name of this app: drawable first, then
     * raw, then a name that carries its own type. A match becomes a Uri through
     * Decoder.resourceToUri; a string with a scheme, or with no matching resource, is parsed as
     * Uri text unchanged.
     */
    fun parseUri(value: String): Uri {
        return if (!value.contains("://")) {
            val context = AppContext.getAppContext()
            val resources = context.resources
            // not URL, try parse Resource
            var id = resources.getIdentifier(value, "drawable", context.packageName)
            // getIdentifier returns 0 when nothing matches, which is what drives each fallback.
            if (id == 0) {
                id = resources.getIdentifier(value, "raw", context.packageName)
            }
            if (id == 0) {
                // With a null type, getIdentifier only matches when the value names the type
                // itself, as in "type/name".
                id = resources.getIdentifier(value, null, context.packageName)
            }

            if (id != 0) {
                // Now it is really a resource
                Decoder.resourceToUri(resources, id)
            } else Uri.parse(value)
        } else Uri.parse(value)
    }

    /**
     * The map's keys must match PESDKFile's bound property names; unknown keys are logged and
     * skipped by setValue.
     */
    internal fun readFrom(map: Map<String, Any?>): PESDKFile {
        return getReader(PESDKFile::class.java).readObjectMap(map)
    }

    /**
     * The cast holds when PESDKFile is written as an ordinary object, which yields a LinkedHashMap
     * from property names to written values.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun writeFrom(obj: PESDKFile): Map<String, Any?> {
        return getReader(PESDKFile::class.java).writeObject(obj) as Map<String, Any?>
    }

    class ObjectMapper {
        fun <T : Any> reader(c: Class<T>): ObjectReader<T> {
            return ObjectReader(c)
        }
    }

    /**
     * Holds the reflected tables for one class c. valueSetMap and valueGetMap are keyed by
     * property name. valueRawGetMap keeps unconverted getter results for default comparison and
     * writeRaw. valueDefaultMap keeps values taken from a default instance.
     */
    class ObjectReader<T : Any>(private val c: Class<T>) {

        companion object {
            /**
             * readParsableTypes treats methods with these names as parse hooks; the one from the
             * most derived declaring class wins.
             */
            private val PARSE_METHODS = arrayOf("parse", "forValue", "parseRaw")

            /**
             * These are compared with lowercase simple class names, so both primitives ("int") and
             * boxed classes (Integer gives "integer", Double gives "double") match.
             */
            private val PRIMITIVE_NAMES = arrayListOf("boolean",
                    "byte",
                    "short",
                    "long",
                    "char",
                    "int",
                    "integer",
                    "double",
                    "float")
        }

        /**
         * Each setter and array element overwrites this label before converting, so error messages
         * name the latest item read by this reader, including during nested calls.
         */
        private var currentParseValueForErrors = "Unknown"

        private val valueDefaultMap = mutableMapOf<String, Any?>()

        private val valueRawGetMap: MutableMap<String, (receiver: T) -> Any?> = mutableMapOf()
        private val valueGetMap = mutableMapOf<String, (receiver: T) -> Any?>()
        private var hasParser = false
        private var hasWriter = false
        private val valueSetMap = mutableMapOf<String, T.(value: Any?) -> Unit>()

        /**
         * Primitive-like types, arrays and enums are converted directly by readObject and
         * writeObject, so they need no reflected tables.
         */
        init {
            if (c.simpleName.lowercase() in PRIMITIVE_NAMES ||
                    c.isArray ||
                    c.isPrimitive ||
                    c.isEnum) {
                // All right
            } else {
                init()
            }
        }

        /**
         * Picks the target from the lowercase simple name and uses Kotlin's Number conversions,
         * e.g. 2.7 for int gives 2 and 65 for char gives 'A'. A null value or the text "null"
         * gives null, except for boolean, which is cast before that check. A Boolean or any other
         * non-number is rejected, and the message uses the current parse label.
         */
        private fun convertNumberTo(value: Any?, type: Class<*>, from: Double = -Double.MAX_VALUE, to: Double = Double.MAX_VALUE): Any? {
            var t = type.simpleName.lowercase();
            if (t == "boolean") {
                return value as Boolean
            }

            if (value == null || value.toString() == "null") return null

            if (value is Number) {
                @Suppress("MagicNumber")
                return when (t) {
                    "double" -> value.toDouble()
                    "int" -> value.toInt()
                    "byte" -> value.toByte()
                    "char" -> value.toInt().toChar()
                    "long" -> value.toLong()
                    "float" -> value.toFloat()
                    "short" -> value.toShort()
                    "integer" -> value.toInt()
                    else -> throw IllegalArgumentException("$currentParseValueForErrors has a not supported Type $t")
                }
            } else if (value is Boolean) {
                throw IllegalArgumentException("Boolean given, but Number required")
            } else
                throw IllegalArgumentException("$currentParseValueForErrors is not a NumberType it's $value")
        }

        /**
         * Resolves a raw value against a target class in a fixed order. Parse hooks come first,
         * and a non-null result from one wins. Then come null, primitive arrays, object arrays,
         * rejected List types, enums, values already of the type and primitive-like numbers. Last
         * is a nested reader, used through parseRaw or through a map.
         */
        private fun readObject(value: Any?, type: Class<*>): Any? {
            return readParsableTypes(value, type) ?: if (value == null) {
                null
            } else {
                if (type.isArray && type.componentType!!.isPrimitive) {
                    /* JVM Primitive */
                    readPrimaryArray(value, type)
                } else if (type.isArray) {
                    /* JVM Object Array */
                    readObjectArray(value, type)
                } else if (List::class.java.isAssignableFrom(type)) {
                    /* List<> */
                    throw RuntimeException("List<> type is unsupported, use Array instead. readObject: $value, $type")
                } else if (type.isEnum) {
                    /* Enum */
                    val name = value.toString().uppercase()
                        .replace('-', '_')
                        .replace('/', '_')
                    // Matching is against constant names only, so "top-left" and "top/left" both
                    // look up TOP_LEFT.
                    type.enumConstants.firstOrNull { (it as Enum<*>).name == name }
                            ?: throw IllegalArgumentException("No enum constant ${type.canonicalName}.$name")
                } else if (type.isAssignableFrom(value.javaClass)) {
                    /* Simple cast */
                    value
                } else {
                    val typeName = type.simpleName.lowercase()

                    // Parse Native primitives
                    if (typeName in PRIMITIVE_NAMES) {
                        /* Native primitive */
                        convertNumberTo(value, type)
                    } else {
                        /* Object */
                        val reader = getReader(type)
                        when {
                            reader.hasParser -> reader.readRaw(value)
                            // A nested object without parseRaw must arrive as a map of property
                            // names; any other value is logged and read as null.
                            value is Map<*, *> -> reader.readObjectMap(
                                value as Map<String, Any?>)
                            else -> {
                                Log.e("ImglyConfigLoader",
                                        "$currentParseValueForErrors = $value not convertible to $type, mapper not match.")
                                null
                            }

                        }
                    }

                }
            }
        }

        /**
         * Expects an ArrayList and builds an array of the exact component class, so the result
         * fits the setter's parameter type. Each element goes through readObject, and a null
         * element throws at the !!.
         */
        private fun readObjectArray(value: Any?, type: Class<*>): Array<Any?> {
            value as ArrayList<*>
            val componentType: Class<*> = type.componentType
                    ?: throw RuntimeException("Configuration try to read Array without componentType $value")
            val arr: Array<Any?> =
                    java.lang.reflect.Array.newInstance(componentType, value.size) as Array<Any?>
            for (i in value.indices) {
                currentParseValueForErrors = "A Array Value at index $i in $c of type $type"
                arr[i] = readObject(value[i]!!, componentType)
            }
            return arr
        }

        /**
         * Builds the matching JVM primitive array from a list of Numbers, or of Booleans for
         * boolean[]; e.g. [1.5, 2] for int[] gives [1, 2]. An element of another kind throws
         * ClassCastException.
         */
        private fun readPrimaryArray(value: Any?, type: Class<*>): Any {
            value as ArrayList<*>
            val componentType = type.componentType
                    ?: throw RuntimeException("$currentParseValueForErrors try to read Array without componentType $value")
            return when (componentType.name) {
                "double" -> DoubleArray(value.size) { (value[it] as Number).toDouble() }
                "int" -> IntArray(value.size) { (value[it] as Number).toInt() }
                "byte" -> ByteArray(value.size) { (value[it] as Number).toByte() }
                "char" -> CharArray(value.size) { (value[it] as Number).toInt().toChar() }
                "long" -> LongArray(value.size) { (value[it] as Number).toLong() }
                "boolean" -> BooleanArray(value.size) { value[it] as Boolean }
                "float" -> FloatArray(value.size) { (value[it] as Number).toFloat() }
                "short" -> ShortArray(value.size) { (value[it] as Number).toShort() }
                else -> throw RuntimeException("$currentParseValueForErrors can't convert native array of type: $type from value: $value")
            }
        }

        /**
         * Fills the tables in four passes: bind public set/get methods, prune names that lack a
         * partner, bind public mutable fields not already covered, then record defaults from a
         * fresh instance. Keys are method names with set/get removed and the first letter
         * lowercased, e.g. setWidth and getWidth both map to "width".
         */
        fun init() {
            c.methods.forEach { method: Method ->
                var name = method.name
                // Both flags are set for any public method of that name, whatever its parameters;
                // readObject and writeObject branch on them.
                if (name == "parseRaw") {
                    hasParser = true
                }
                if (name == "writeRaw") {
                    hasWriter = true
                }

                val setter: Boolean = name.startsWith("set")
                val getter: Boolean = name.startsWith("get")

                if (setter || getter) {
                    name = name.substring(3).decapitalize(Locale.ROOT)
                }

                // Bind Setters
                if ((setter || name == "parseRaw") && method.parameterTypes.size == 1) {
                    val cls = method.parameterTypes[0]

                    if (cls.isPrimitive || cls is Number || cls.simpleName.lowercase() in PRIMITIVE_NAMES) {
                        valueSetMap[name] = { received: Any? ->
                            currentParseValueForErrors = "Primitive value $name in $c"
                            if (received != null) {
                                val numberRange = method.getAnnotation(NumberRange::class.java)
                                // With NumberRange, the annotation's bounds are passed on and any
                                // conversion or invocation error propagates. Without it, errors
                                // are printed and the setter is skipped. A null value never calls
                                // the setter.
                                if (numberRange != null) {
                                    method.invoke(this,
                                            convertNumberTo(received,
                                                    cls,
                                                    numberRange.from,
                                                    numberRange.to))
                                } else {
                                    try {
                                        method.invoke(this, convertNumberTo(received, cls))
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            Unit
                        }
                    } else if (String::class.java.isAssignableFrom(cls)) {
                        // String parameters receive the value's string template form, so a number
                        // 5 is set as "5".
                        valueSetMap[name] = { received: Any? ->
                            currentParseValueForErrors = "String value $name in $c"
                            method.invoke(this, "$received")
                        }
                    } else {
                        // Other parameter types are read recursively. A converted value that is
                        // not assignable to the parameter is logged and not set, while null is
                        // passed through to the setter.
                        valueSetMap[name] = { received: Any? ->
                            currentParseValueForErrors = "Value $name in $c of type $cls"

                            val obj = readObject(received, cls)
                            if (obj != null && !cls.isAssignableFrom(obj.javaClass)) {
                                Log.e("ImglyConfigLoader", "Converted value has type ${obj.javaClass.name} but require incopatible type ${cls}")
                            } else {
                                method.invoke(this, obj)
                            }
                            Unit
                        }
                    }
                } else if (getter || name == "writeRaw") {     // Bind Getters
                    if (method.parameterTypes.isEmpty()) {
                        val cls: Class<*> = method.returnType

                        val writeAsString = method.getAnnotation(WriteAsString::class.java) != null
                        // A raw getter is kept for every zero-argument getter and is never pruned;
                        // default comparison and writeRaw rely on it.
                        valueRawGetMap[name] = {
                            method.invoke(it)
                        }
                        when {
                            // WriteAsString takes precedence and writes toString. Primitives and
                            // strings pass through as they are. Any other return type is written
                            // by the reader of the value's runtime class, so a subclass is written
                            // with its own tables.
                            writeAsString -> valueGetMap[name] = {
                                method.invoke(it)?.toString()
                            }
                            cls.isPrimitive || cls is Number -> valueGetMap[name] = { method.invoke(it) }
                            String::class.java.isAssignableFrom(cls) -> valueGetMap[name] = { method.invoke(it) }
                            else -> valueGetMap[name] = {
                                method.invoke(it)?.let { getReader(it.javaClass).writeObject(it) }
                            }
                        }

                    }
                }
            }

            // Only properties that have both a getter and a setter survive this pass, apart from
            // the parseRaw setter, so everything that can be written can also be read back.
            val toDelete: MutableMap<String, (receiver: T) -> Any?> = mutableMapOf()
            // Delete asymmetric from getter Map
            valueGetMap.forEach {
                // For example, Object.getClass gives the key "class", and with no setClass it is
                // dropped here.
                if (!valueSetMap.containsKey(it.key)) {
                    toDelete[it.key] = it.value
                }
            }

            val toDeleteS = mutableMapOf<String, T.(value: Any?) -> Unit>()
            // Delete asymmetric from setter Map
            valueSetMap.forEach {
                // parseRaw has no getter partner; it is exempt so readRaw can still find it.
                if (!valueGetMap.containsKey(it.key) && it.key != "parseRaw") {
                    toDeleteS[it.key] = it.value
                }
            }

            // Delete unsupported keys
            (toDelete.keys + toDeleteS.keys).forEach {
                valueGetMap.remove(it)
                valueSetMap.remove(it)
            }

            // Only public, non-static, non-final fields are bound, and only when no accessor
            // claimed the same name, so a property with a getter and setter keeps its accessor
            // binding.
            c.fields.forEach { field ->
                val modifier = field.modifiers
                if (Modifier.isStatic(modifier) || Modifier.isFinal(modifier)) return@forEach
                val name = field.name

                if (!valueSetMap.containsKey(name) && !valueGetMap.containsKey(name)) {
                    // Binds and override Setter / Getters

                    valueRawGetMap[name] = { field.get(it) }

                    val writeAsString = field.getAnnotation(WriteAsString::class.java) != null
                    val type = field.type
                    // With WriteAsString the field getter writes toString, and the branches below
                    // leave that getter in place.
                    if (writeAsString) {
                        valueGetMap[name] = { field.get(it).toString() }
                    }

                    when {
                        type.isPrimitive || type is Number -> {
                            valueSetMap[name] = {
                                currentParseValueForErrors = "Primitive field value $name in $c"
                                if (it != null) {
                                    val numberRange = field.getAnnotation(NumberRange::class.java)
                                    if (numberRange != null) {
                                        field.set(this,
                                                convertNumberTo(it,
                                                        type,
                                                        numberRange.from,
                                                        numberRange.to))
                                    } else {
                                        field.set(this, convertNumberTo(it, type))
                                    }
                                }
                                Unit
                            }
                            if (!writeAsString) {
                                valueGetMap[name] = { field.get(it) }
                            }
                        }
                        String::class.java.isAssignableFrom(type) -> {
                            valueSetMap[name] = {
                                currentParseValueForErrors = "String value $name in $c"
                                field.set(this, "$it")
                            }
                            if (!writeAsString) {
                                valueGetMap[name] = { field.get(it) }
                            }
                        }
                        else -> {
                            // Object fields are read recursively and set without the assignability
                            // check that method setters perform.
                            valueSetMap[name] = {
                                currentParseValueForErrors = "Value $name in $c of type $type"
                                field.set(this, readObject(it, type))
                            }
                            if (!writeAsString) {
                                valueGetMap[name] = { field.get(it)?.let { getReader(it.javaClass).writeObject(it) } }
                            }
                        }
                    }
                }
            }

            // Abstract classes cannot be instantiated, so they record no defaults, and writeObject
            // then emits every getter.
            if (!Modifier.isAbstract(c.modifiers)) {
                valueRawGetMap.forEach {
                    val atts = mutableListOf<Annotation>()
                    val key = it.key.let { if (it.startsWith("get")) it.substring(3).decapitalize(Locale.ROOT) else it }

                    // Annotations are collected from every public method whose stripped name
                    // equals the key, ignoring anything after a '$' in the name, and from the
                    // field with that name.
                    c.methods.forEach {
                        var methodName = it.name
                        if (methodName.startsWith("get") || methodName.startsWith("set")) {
                            methodName = methodName.substring(3).substringBefore("$").decapitalize(Locale.ROOT)
                        }

                        if (key == methodName) {
                            atts += it.annotations
                        }
                    }

                    c.fields.find { it.name == key }?.annotations?.let { atts += it }

                    // A Required property gets no default, so writeObject always emits it.
                    val required = atts.find { it is Required }
                    if (required == null) {
                        // A fresh instance is made for each property. If construction fails, the
                        // non-local return ends init, so later properties get no default.
                        val def = try {
                            c.newInstance()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                        try {
                            // An uninitialized lateinit property is skipped quietly and other
                            // getter failures are printed; in both cases no default is stored.
                            valueDefaultMap[key] = it.value.invoke(def)
                        } catch (e: InvocationTargetException) {
                            if (e.targetException::class.java != UninitializedPropertyAccessException::class.java) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }


        /**
         * A fromValue(Map) declared on c is invoked with no receiver and takes over the whole map.
         * Otherwise a no-arg instance is created and every entry is applied with setValue in map
         * order. Any failure on that path is printed and rethrown as a bare RuntimeException.
         */
        fun readObjectMap(hashMap: Map<String, Any?>): T {
            try {
                val method = c.getDeclaredMethod("fromValue", Map::class.java)
                return method.invoke(null, hashMap) as T
            } catch (e: NoSuchMethodException) {
                try {
                    val result = c.newInstance()
                    hashMap.forEach {
                        result.setValue(it.key, it.value)
                    }
                    return result
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw RuntimeException()
                }
            }

        }

        /**
         * Finds a public parse, forValue or parseRaw method on type, keeping the one from the most
         * derived declaring class. If its first parameter cannot take type, the value is passed as
         * a string for a String parameter and as null otherwise. A static hook returns its result;
         * an instance hook runs on a new instance, and that instance is returned. Without any hook
         * the method returns null so readObject can continue.
         */
        fun readParsableTypes(value: Any?, type: Class<*>): Any? {
            var received = value
            try {

                var method: Method? = null
                type.methods.forEach {
                    if (it.name in PARSE_METHODS &&
                            (method == null || method!!.declaringClass.isAssignableFrom(
                                    it.declaringClass))) {
                        method = it
                    }
                }

                method?.let { method ->
                    val cls = method.parameterTypes[0]

                    if (!cls.isAssignableFrom(type)) {

                        received = if (String::class.java.isAssignableFrom(cls)) {
                            "$received"
                        } else null
                    }

                    return if (Modifier.isStatic(method.modifiers)) {
                        method.invoke(null, received)
                    } else {
                        val instance = type.newInstance()
                        method.invoke(instance, received)
                        instance
                    }
                }

            } catch (e: java.lang.reflect.InvocationTargetException) {
                e.printStackTrace()
            }


            return null
        }

        /**
         * Creates a no-arg instance and passes the value to its parseRaw setter binding, which
         * converts according to the parameter type bound in init. Null input gives null. Any
         * failure, including a missing parseRaw binding, is logged and gives null.
         */
        fun readRaw(value: Any?): Any? {
            if (value == null) return null
            try {
                @Suppress("UNCHECKED_CAST")
                val instance = c.newInstance()
                val parse = valueSetMap["parseRaw"]!!
                instance.parse(value)

                return instance
            } catch (e: Exception) {
                // On failure readRaw logs the error and returns null.
                Log.i("Tag", "${e.message} ${e.stackTrace}")
                return null
            }

        }

        /**
         * Unknown ids, including properties pruned for lacking a getter or setter, are logged with
         * the current stack trace and ignored rather than failing the read.
         */
        @Suppress("UNCHECKED_CAST")
        fun T.setValue(id: String, value: Any?) {
            val call = valueSetMap[id]

            if (call == null) {
                Log.e("ImglyConfigLoader",
                        "Configuration contains unsupported value $id in ${this}: \n${Logger.currentStackTrace()}")
            } else {
                call(this, value)
            }
        }

        /**
         * Chooses the format by the reader's class c, not by the value. The options are a string
         * form, writeRaw, arrays and Lists written element by element through each element's own
         * reader, primitive-like values through convertNumberTo, and primitives as they are.
         * Anything else becomes a LinkedHashMap of getter results in valueGetMap order. Null gives
         * null.
         */
        fun writeObject(value: Any?): Any? {
            if (value == null) return null

            return when {

                String::class.java.isAssignableFrom(c) || c.getAnnotation(WriteAsString::class.java) != null -> "$value"
                hasWriter -> writeRaw(value as T)
                c.isArray -> (0 until java.lang.reflect.Array.getLength(value)).map { java.lang.reflect.Array.get(value, it)?.let { it1 -> getReader(it1.javaClass).writeObject(it1) } }
                List::class.java.isAssignableFrom(c) -> (value as List<*>).map { it?.let { it1 -> getReader(it1.javaClass).writeObject(it1) } }
                c.simpleName.lowercase() in PRIMITIVE_NAMES -> convertNumberTo(value, c)
                c.isPrimitive -> return value
                else -> {
                    val result = LinkedHashMap<String, Any?>()
                    // The comparison uses the raw getter result, before any string or nested
                    // conversion, against a default read the same way; e.g. a property still at
                    // its constructed value is omitted.
                    valueGetMap.forEach { (key, func) ->
                        // Values equal to the defaults are left out
                        if (valueDefaultMap.containsKey(key) && valueDefaultMap[key] == valueRawGetMap[key]?.invoke(value as T)) {
                            return@forEach
                        }

                        result[key] = func.invoke(value as T)
                    }
                    result
                }
            }
        }

        /**
         * Calls the class's writeRaw method and writes its result through the reader of that
         * result's runtime class, so writeRaw can return a string, a list or another object. Null
         * gives null.
         */
        @Suppress("UNCHECKED_CAST")
        fun writeRaw(value: T?): Any? {
            if (value == null) return null
            return valueRawGetMap["writeRaw"]!!(value)?.let { getReader(it.javaClass).writeObject(it) }

        }
    }
}
