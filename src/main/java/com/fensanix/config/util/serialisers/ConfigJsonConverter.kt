/*
 * Builds Moshi adapters for maps keyed by the config's enums. Each adapter is stored under the
 * parameterized Map type it reads. Reading walks one JSON object and matches each name exactly
 * against the enum's constant names. A pair is dropped when its name is unknown or its value is
 * null. Writing turns the keys back into their names.
 */
package com.fensanix.config.util.serialisers

import com.fensanix.config.api.ConfigApiKey
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.api.ConfigSettingModuleKey
import com.fensanix.config.api.ConfigSettingsKey
import com.fensanix.config.api.ConfigTokenKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Adapters for the config document's enum-keyed maps. A key the app does not know, and a null
 * value, are skipped instead of failing the whole document, so the server can add keys freely.
 */
object ConfigJsonConverter {

	fun getAdapters(): Map<Type, JsonAdapter<*>> {
		val settingsType = mapType(ConfigSettingsKey::class.java, Any::class.java)
		// This settings adapter reads each module's value, so a module holds a settings map
		// filtered by the same rules.
		val settings = EnumKeyMapAdapter(ConfigSettingsKey::class.java) { it.readJsonValue() }
		// Boolean values are keyed as java.lang.Boolean, the boxed type a parameterized Map can
		// hold.
		return mapOf(
				mapType(ConfigFeatureKey::class.java, Boolean::class.javaObjectType) to
						EnumKeyMapAdapter(ConfigFeatureKey::class.java) { it.nextBoolean() },
				mapType(ConfigTokenKey::class.java, String::class.java) to
						EnumKeyMapAdapter(ConfigTokenKey::class.java) { it.nextString() },
				mapType(ConfigApiKey::class.java, String::class.java) to
						EnumKeyMapAdapter(ConfigApiKey::class.java) { it.nextString() },
				mapType(ConfigSettingModuleKey::class.java, settingsType) to
						EnumKeyMapAdapter(ConfigSettingModuleKey::class.java) { settings.fromJson(it) }
		)
	}

	private fun mapType(key: Type, value: Type): Type = Types.newParameterizedType(Map::class.java, key, value)

	private class EnumKeyMapAdapter<K : Enum<K>, V : Any>(
			keys: Class<K>,
			private val readValue: (JsonReader) -> V?
	) : JsonAdapter<Map<K, V>>() {

		private val byName = keys.enumConstants.associateBy { it.name }

		override fun fromJson(reader: JsonReader): Map<K, V> {
			val map = LinkedHashMap<K, V>()
			reader.beginObject()
			while (reader.hasNext()) {
				val key = byName[reader.nextName()]
				if (key == null || reader.peek() == JsonReader.Token.NULL) {
					// skipValue also passes over a nested object or array, leaving the reader at
					// the next name.
					reader.skipValue()
				} else {
					readValue(reader)?.let { map[key] = it }
				}
			}
			reader.endObject()
			return map
		}

		override fun toJson(writer: JsonWriter, value: Map<K, V>?) {
			writer.jsonValue(value?.mapKeys { it.key.name })
		}
	}
}
