/*
 * Moves a Realm database schema forward one version at a time. Each `if (oldVersion == N)` block
 * applies the changes from version N to N+1 and then increments oldVersion, so a file stored at
 * any version from 1 runs every later block in order within a single call. Where a field's type
 * changes, a block adds a temporary field and fills it through `transform`, using one of the
 * private static helpers below. It then removes the old field and renames the temporary one to the
 * old name. Each helper reads and writes fields on one DynamicRealmObject and is called only from
 * those transforms. equals and hashCode make all instances interchangeable.
 */
package app.db.migration;

import com.elmera.commons.database.model.Account;
import com.elmera.commons.database.model.Album;
import com.elmera.commons.database.model.AlbumContent;
import com.elmera.commons.database.model.AlbumFolder;
import com.elmera.commons.database.model.AlbumFolderAlbum;
import com.elmera.commons.database.model.AlbumFolderShare;
import com.elmera.commons.database.model.AutoUploadFolder;
import com.elmera.commons.database.model.Camera;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.ContentEditUpload;
import com.elmera.commons.database.model.ContentLocation;
import com.elmera.commons.database.model.ContentLocationCount;
import com.elmera.commons.database.model.Day;
import com.elmera.commons.database.model.Face;
import com.elmera.commons.database.model.FaceContent;
import com.elmera.commons.database.model.Fave;
import com.elmera.commons.database.model.Lens;
import com.elmera.commons.database.model.LocalContent;
import com.elmera.commons.database.model.LocalNotification;
import com.elmera.commons.database.model.Location;
import com.elmera.commons.database.model.MigrationState;
import com.elmera.commons.database.model.Month;
import com.elmera.commons.database.model.Person;
import com.elmera.commons.database.model.SpecialInstruction;
import com.elmera.commons.database.model.TagContent;
import com.elmera.commons.database.model.TimeMachineItem;
import com.elmera.commons.database.model.Translation;
import com.elmera.commons.database.model.User;
import com.elmera.commons.database.model.UserShare;
import com.elmera.commons.database.model.Volume;

import logging.Logger;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

// Upgrades the Realm schema one version at a time, starting from the stored version.
public class SchemaMigration implements RealmMigration {

	/**
	 * Realm calls this with the version stored in the file. Because each block tests the value
	 * left by the blocks above it, the work chains: a file at version 36 runs the 36, 37 and 38
	 * blocks in that order.
	 */
	@Override
	public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

		RealmSchema schema = realm.getSchema();

		// Version 1 drops lastUpdate from AutoUploadFolder. Removing a field that is not there
		// raises IllegalStateException, which is logged at debug level so the rest of the upgrade
		// still runs.
		if (oldVersion == 1) {
			RealmObjectSchema autoUploadFolderSchema = schema.get(AutoUploadFolder.class.getSimpleName());

			// schema.get returns null when the class is absent from the stored schema, so the
			// removal is skipped rather than failing.
			if (autoUploadFolderSchema != null) {
				try {
					autoUploadFolderSchema.removeField("lastUpdate");
				} catch (IllegalStateException ex) {
					Logger.d("field doesn't exist");
				}
			}

			// This increment is what lets the version 2 block below run in the same call.
			oldVersion++;
		}
		if (oldVersion == 2) {
			// Adds a required, indexed int contentId to LocalContent. No transform fills it for
			// rows that already exist.
			schema.get(LocalContent.class.getSimpleName())
					.addField("contentId", int.class, FieldAttribute.REQUIRED, FieldAttribute.INDEXED);
			oldVersion++;
		}

		if (oldVersion == 3) {
			RealmObjectSchema contentSchema = schema.get(Content.class.getSimpleName());
			// Widens filesize from int to long through a temporary column. The old field must be
			// removed before the rename, or the two names would collide. For example, a stored
			// 2048 is copied as 2048L.
			contentSchema.addField("filesize_tmp", long.class)
					.transform(object -> copyFilesizeToTmp(object))
					.removeField("filesize")
					.renameField("filesize_tmp", "filesize");

			oldVersion++;
		}

		if (oldVersion == 4) {
			// Derives name from each folder's path. isFromSd and lastCheckTime are added without a
			// transform.
			schema.get(AutoUploadFolder.class.getSimpleName())
			.addField("name", String.class).transform(object -> deriveNameFromPath(object))
			.addField("isFromSd", boolean.class)
			.addField("lastCheckTime", long.class);

			// Derives parent from localIdentifier by cutting at the last slash. That field and
			// parent are both removed again at version 35.
			schema.get(LocalContent.class.getSimpleName()).addField("parent", String.class)
					.transform(object -> deriveParentFromLocalIdentifier(object));
			oldVersion++;
		}

		if (oldVersion == 5) {
			// Adds two required, indexed columns to LocalContent. Version 25 drops both, removing
			// each index before its field.
			schema.get(LocalContent.class.getSimpleName())
					.addField("dateTaken",  long.class, FieldAttribute.REQUIRED, FieldAttribute.INDEXED)
					.addField("contentType",  int.class, FieldAttribute.REQUIRED, FieldAttribute.INDEXED);
			oldVersion++;
		}

		if (oldVersion == 6) {
			// Creates MigrationState keyed by migrationId. Version 26 adds start and end to it.
			RealmObjectSchema migrationStateSchema = schema.create(MigrationState.class.getSimpleName());
			migrationStateSchema.addField("migrationId", int.class, FieldAttribute.PRIMARY_KEY)
			.addField("state", int.class, FieldAttribute.INDEXED);
			oldVersion++;
		}

		if (oldVersion == 7) {
			// Version 7 only adds indexes. No stored values change.
			schema.get(Album.class.getSimpleName()).addIndex("created_at");
			schema.get(AlbumContent.class.getSimpleName()).addIndex("album_id");
			schema.get(AutoUploadFolder.class.getSimpleName()).addIndex("isActive");
			schema.get(Content.class.getSimpleName())
					.addIndex("user_id")
					.addIndex("taken_at")
					.addIndex("type")
					.addIndex("camera_id");
			schema.get(Content.class.getSimpleName()).addIndex("isDownloaded");

			schema.get(Face.class.getSimpleName())
					.addIndex("name")
					.addIndex("verified");

			schema.get(FaceContent.class.getSimpleName()).addIndex("face_id");

			schema.get(Fave.class.getSimpleName()).addIndex("content_id");

			schema.get(TagContent.class.getSimpleName()).addIndex("tag_id");

			// Place and Zone are addressed by literal class names. Version 24 removes both.
			schema.get("Place").addIndex("name");
			schema.get("Zone").addIndex("name");

			schema.get(Volume.class.getSimpleName()).addIndex("type");
			oldVersion++;
		}

		if (oldVersion == 8) {
			schema.get(Face.class.getSimpleName()).removeField("filesize");
			oldVersion++;
		}

		if (oldVersion == 9) {
			schema.get(Face.class.getSimpleName()).addIndex("isDownloaded");
			oldVersion++;
		}

		if (oldVersion == 10) {
			// SearchEventDate is created first because the dates list on SearchEvent needs its
			// schema object.
			RealmObjectSchema eventDateSchema = schema.create("SearchEventDate");
			eventDateSchema
					.addField("year", int.class, FieldAttribute.INDEXED)
					.addField("month", int.class, FieldAttribute.INDEXED)
					.addField("day", int.class, FieldAttribute.INDEXED);
			schema.create("SearchEvent")
					.addField("name", String.class, FieldAttribute.INDEXED)
					.addRealmListField("dates", eventDateSchema);
			oldVersion++;
		}

		if (oldVersion == 11) {
			// Replaces the AutoUploadFolder primary key with bucketId. Each row gets the
			// System.nanoTime reading taken when it is visited instead of the shared default 0,
			// which would repeat across rows and clash with the primary key added right after.
			schema.get(AutoUploadFolder.class.getSimpleName())
					.addField("bucketId", long.class)
					.transform(object -> setBucketIdToNanoTime(object))
					.removePrimaryKey()
					.addPrimaryKey("bucketId");
			oldVersion++;
		}

		if (oldVersion == 12) {
			// Drops filePath from both Content and Face.
			schema.get(Content.class.getSimpleName())
					.removeField("filePath");

			schema.get(Face.class.getSimpleName())
					.removeField("filePath");

			oldVersion++;
		}

		if (oldVersion == 13) {
			schema.get(Content.class.getSimpleName())
					.addIndex("filename");
			oldVersion++;
		}

		if (oldVersion == 14) {
			// Rewrites taken_at only where the taken string is null or empty. Rows that have a
			// date keep their existing taken_at.
			schema.get(Content.class.getSimpleName())
					.transform(object -> setDefaultTakenAt(object));
			oldVersion++;
		}

		if (oldVersion == 15) {
			// Integer.TYPE is the primitive int, so person_id and status are non-nullable.
			// Removing isDownloaded also drops the index added at version 9, and name becomes
			// nullable.
			schema
					.get(Face.class.getSimpleName())
					.removeField("isDownloaded")
					.setRequired("name", false)
					.addField("person_id", Integer.TYPE)
					.addField("status", Integer.TYPE);

			schema
					.get(FaceContent.class.getSimpleName())
					.addField("person_id", Integer.TYPE, FieldAttribute.INDEXED);

			// Creates Person keyed by id. Later versions link it to Content through lists.
			schema.create(Person.class.getSimpleName())
					.addField("id", int.class, FieldAttribute.PRIMARY_KEY)
					.addField("name", String.class, FieldAttribute.INDEXED)
					.addField("verified", int.class, FieldAttribute.INDEXED)
					.addField("user_id", int.class)
					.addField("isDownloaded", boolean.class)
					.addField("content_id", int.class);

			schema.create(SpecialInstruction.class.getSimpleName())
					.addField("id", int.class, FieldAttribute.PRIMARY_KEY);

			oldVersion++;
		}

		if (oldVersion == 16) {
			// These classes are removed by literal name.
			schema.remove("LastAppliedTransactionId");
			schema.remove("ThumbnailPendingDownload");

			schema.get(Content.class.getSimpleName()).addField("edited", boolean.class);
			schema.create(ContentEditUpload.class.getSimpleName()).addField("content_id", Integer.TYPE, FieldAttribute.PRIMARY_KEY);

			oldVersion++;
		}

		if (oldVersion == 17) {
			// Declaring with Integer.class makes both fields nullable. optimized gets no
			// transform. duration keeps its int values but turns into a nullable Integer through
			// the temp-copy-remove-rename sequence.
			schema.get(Content.class.getSimpleName())
					.addField("optimized", Integer.class)
					.addField("duration_temp", Integer.class)
					.transform(object -> copyDurationToTemp(object))
					.removeField("duration")
					.renameField("duration_temp", "duration");
			oldVersion++;
		}

		if (oldVersion == 18) {
			// Country, Zone and Place are checked for null because a file may lack any of them.
			// Each is changed only if present.
			RealmObjectSchema countrySchema = schema.get("Country");
			if (countrySchema != null) {
				countrySchema.removePrimaryKey();
				countrySchema.removeField("id");
			}

			RealmObjectSchema zoneSchema = schema.get("Zone");
			if (zoneSchema != null) {
				// country_code receives the old countryId string unchanged before countryId is
				// removed. name_short is added empty.
				zoneSchema.addField("name_short", String.class)
						.addField("country_code", String.class)
						.transform(object -> copyCountryIdToCode(object))
						.removeField("countryId");
			}
			RealmObjectSchema placeSchema = schema.get("Place");
			if (placeSchema != null) {
				placeSchema.addField("city_name", String.class);
			}

			// Creates ContentLocation. The old Location class is removed after it, and version 35
			// recreates Location with a different set of fields.
			schema.create(ContentLocation.class.getSimpleName())
					.addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
					.addField("name", String.class)
					.addField("city_name", String.class)
					.addField("parent_name", String.class)
					.addField("parent_name_short", String.class)
					.addField("country_name", String.class)
					.addField("country_code", String.class)
					.addField("population", Integer.TYPE);
			schema.remove("Location");

			oldVersion++;
		}

		if (oldVersion == 19) {
			RealmObjectSchema albumContentSchema = schema.get(AlbumContent.class.getSimpleName());
			if (albumContentSchema != null) {
				// The new nullable added_by column is set to 0 on every existing AlbumContent row
				// instead of being left null.
				albumContentSchema.addField("added_by", Integer.class)
						.transform(object -> setAddedByDefault(object));
			}

			RealmObjectSchema contentSchema = schema.get(Content.class.getSimpleName());
			if (contentSchema != null) {
				// lens_id starts as a primitive int here. Version 23 converts it to a nullable
				// Integer. The camera exposure fields are nullable boxed types.
				contentSchema
						.addField("lens_id", Integer.TYPE)
						.addField("aperture", Double.class)
						.addField("exposure_time", Double.class)
						.addField("focal_length", Double.class)
						.addField("iso", Integer.class)
						.addField("error", Integer.class);
			}

			schema.create(Lens.class.getSimpleName())
					.addField("id", int.class, FieldAttribute.PRIMARY_KEY)
					.addField("name", String.class);

			oldVersion++;
		}

		if (oldVersion == 20) {
			RealmObjectSchema contentSchema = schema.get(Content.class.getSimpleName());
			if (contentSchema != null) {
				// A second duration conversion, from Integer to Double. deleted_at is added as a
				// nullable, indexed Integer, and version 35 reads it to derive visible.
				contentSchema.addField("duration_temp", Double.class)
						.transform(object -> copyDurationToTempDouble(object))
						.removeField("duration")
						.renameField("duration_temp", "duration")
						.addField("deleted_at", Integer.class, FieldAttribute.INDEXED);
			}

			RealmObjectSchema albumContentSchema = schema.get(AlbumContent.class.getSimpleName());
			if (albumContentSchema != null) {
				albumContentSchema
						.addField("is_deleted", boolean.class);
			}

			RealmObjectSchema localSchema = schema.get(LocalContent.class.getSimpleName());
			if (localSchema != null) {
				localSchema.addField("uploadProgress", int.class);
			}

			oldVersion++;
		}

		if (oldVersion == 21) {
			// Adds the is_deleted flag to Face and FaceContent, each only if its class exists.
			RealmObjectSchema faceSchema = schema.get(Face.class.getSimpleName());
			if (faceSchema != null) {
				faceSchema.addField("is_deleted", boolean.class);
			}

			RealmObjectSchema faceContentSchema = schema.get(FaceContent.class.getSimpleName());
			if (faceContentSchema != null) {
				faceContentSchema.addField("is_deleted", boolean.class);
			}

			oldVersion++;
		}

		if (oldVersion == 22) {
			// Moves country_code off Zone and onto Place, and drops the zones field from Country.
			RealmObjectSchema countrySchema = schema.get("Country");
			if (countrySchema != null) {
				countrySchema.removeField("zones");
			}

			RealmObjectSchema zoneSchema = schema.get("Zone");
			if (zoneSchema != null) {
				zoneSchema.removeField("country_code");
			}

			RealmObjectSchema placeSchema = schema.get("Place");
			if (placeSchema != null) {
				placeSchema.addField("country_code", String.class);
			}

			oldVersion++;
		}

		if (oldVersion == 23) {
			RealmObjectSchema contentSchema = schema.get(Content.class.getSimpleName());
			if (contentSchema != null) {
				// Turns lens_id into a nullable Integer. Every existing int is copied, so no row
				// becomes null here.
				contentSchema.addField("lens_id_temp", Integer.class)
						.transform(object -> copyLensIdToTemp(object))
						.removeField("lens_id")
						.renameField("lens_id_temp", "lens_id");
			}

			oldVersion++;
		}

		if (oldVersion == 24) {
			// Month and Day are created without a primary key.
			schema
					.create(Month.class.getSimpleName())
					.addField("id", int.class)
					.addField("name", String.class)
					.addField("language", String.class);

			schema
					.create(Day.class.getSimpleName())
					.addField("id", int.class)
					.addField("name", String.class)
					.addField("language", String.class);

			// Removes the three place classes that versions 18 and 22 reshaped.
			schema.remove("Zone");

			schema.remove("Country");

			schema.remove("Place");

			RealmObjectSchema albumSchema = schema.get(Album.class.getSimpleName());
			RealmObjectSchema personSchema = schema.get(Person.class.getSimpleName());
			RealmObjectSchema cameraSchema = schema.get(Camera.class.getSimpleName());
			RealmObjectSchema contentSchema = schema.get(Content.class.getSimpleName());

			// The three list fields point at Content, so they are added only when the Content
			// class exists. Each owner class is checked separately.
			if (contentSchema != null) {
				if (albumSchema != null) {
					albumSchema.addRealmListField("albumContent", contentSchema);
				}

				if (personSchema != null) {
					personSchema.addRealmListField("personContent", contentSchema);
				}

				if (cameraSchema != null) {
					cameraSchema.addRealmListField("cameraContent", contentSchema);
				}
			}

			oldVersion++;
		}

		if (oldVersion == 25) {
			// Creates ContentUpload keyed by path. Version 35 removes it again.
			schema.create("ContentUpload")
					.addField("path", String.class, FieldAttribute.PRIMARY_KEY)
					.addField("name", String.class)
					.addField("albumId", long.class)
					.addField("size", long.class)
					.addField("date", long.class)
					.addField("type", int.class)
					.addField("mimeType", String.class)
					.addField("progress", int.class)
					.addField("status", int.class)
					.addField("isAuto", boolean.class);

			RealmObjectSchema localContentSchema = schema.get(LocalContent.class.getSimpleName());
			if (localContentSchema != null) {
				// Each indexed field has its index removed before the field itself. albumId is
				// then added to LocalContent.
				localContentSchema.removeField("uploadProgress")
						.removeIndex("dateTaken")
						.removeField("dateTaken")
						.removeIndex("contentType")
						.removeField("contentType")
						.addField("albumId", long.class);
			}

			oldVersion++;
		}

		if (oldVersion == 26) {
			RealmObjectSchema migrationStateSchema = schema.get(MigrationState.class.getSimpleName());
			if (migrationStateSchema != null) {
				// The two transforms each run over every MigrationState object, setting the new
				// start and end columns to 0.
				migrationStateSchema.addField("start", long.class)
						.addField("end", long.class);
				migrationStateSchema.transform(object -> setStartDefault(object));
				migrationStateSchema.transform(object -> setEndDefault(object));
			}

			oldVersion++;
		}

		if (oldVersion == 27) {
			RealmObjectSchema contentSchema = schema.get(Content.class.getSimpleName());
			if (contentSchema != null) {
				contentSchema.addField("downloadedAt", long.class);
			}

			// LocalNotification has no primary key. memoryDateMillis and isImportant are declared
			// with boxed types, so they can hold null.
			schema.create(LocalNotification.class.getSimpleName())
					.addField("scheduledDay", long.class)
					.addField("type", int.class)
					.addField("memoryDateMillis", Long.class)
					.addField("isImportant", Boolean.class);

			oldVersion++;
		}

		if (oldVersion == 28) {
			RealmObjectSchema contentSchema = schema.get(Content.class.getSimpleName());
			RealmObjectSchema personSchema = schema.get(Person.class.getSimpleName());
			// TimeMachineItem is keyed by year. It holds lists of Content and Person objects.
			schema.create(TimeMachineItem.class.getSimpleName())
					.addField("year", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
					.addField("yearAgo", Integer.TYPE)
					.addRealmListField("timeMachineContent", contentSchema)
					.addRealmListField("timeMachinePeople", personSchema)
					.addField("startMonth", String.class)
					.addField("endMonth", String.class)
					.addField("startDay", Integer.TYPE)
					.addField("endDay", Integer.TYPE)
					.addField("locationId", Integer.TYPE)
					.addField("hasMoreLocations", boolean.class)
					.addField("place", String.class)
					.addField("createdAt", String.class);

			oldVersion++;
		}

		if (oldVersion == 29) {
			RealmObjectSchema contentLocationSchema = schema.get(ContentLocation.class.getSimpleName());
			if (contentLocationSchema != null) {
				// Adds plain-ASCII forms of the three name columns to ContentLocation.
				contentLocationSchema.addField("ascii_name", String.class)
						.addField("ascii_city_name", String.class)
						.addField("ascii_parent_name", String.class);

			}

			oldVersion++;
		}

		if (oldVersion == 30) {
			// Creates ContentLocationCount, keyed by location_id.
			RealmObjectSchema contentCountSchema = schema.create(ContentLocationCount.class.getSimpleName());
			contentCountSchema.addField("location_id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
					.addField("count", Integer.TYPE);

			oldVersion++;
		}

		if (oldVersion == 31) {
			RealmObjectSchema contentSchema = schema.get(Content.class.getSimpleName());
			if (contentSchema != null) {
				contentSchema.addField("isFavorite", boolean.class, FieldAttribute.INDEXED);
			}

			oldVersion++;
		}

		if (oldVersion == 32) {
			RealmObjectSchema contentSchema = schema.get(Content.class.getSimpleName());
			if (contentSchema != null) {
				// Drops the tags field from Content.
				contentSchema.removeField("tags");
			}

			oldVersion++;
		}

		if (oldVersion == 33) {
			RealmObjectSchema cameraSchema = schema.get(Camera.class.getSimpleName());
			if (cameraSchema != null) {
				// Replaces the cameraContent list added at version 24 with stored counts.
				// contentCount is indexed.
				cameraSchema.removeField("cameraContent")
						.addField("contentCount", Integer.TYPE, FieldAttribute.INDEXED)
						.addField("photoCount", Integer.TYPE)
						.addField("videoCount", Integer.TYPE);
			}

			oldVersion++;
		}

		if (oldVersion == 34) {
			RealmObjectSchema userSchema = schema.get(User.class.getSimpleName());
			RealmObjectSchema albumSchema = schema.get(Album.class.getSimpleName());

			// The pin, salt and email strings are added to User only if that class exists.
			if (userSchema != null) {
				userSchema.addField("pin", String.class)
						.addField("salt", String.class)
						.addField("email", String.class);
			}

			// Creates three folder classes, each keyed by an int id.
			RealmObjectSchema albumFolderAlbumSchema = schema.create(AlbumFolderAlbum.class.getSimpleName());
			albumFolderAlbumSchema.addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
					.addField("album_id", Integer.TYPE)
					.addField("user_id", Integer.TYPE)
					.addField("folder_id", Integer.TYPE)
					.addField("added_by", Integer.class);

			RealmObjectSchema albumFolderSchema = schema.create(AlbumFolder.class.getSimpleName());
			albumFolderSchema.addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
					.addField("parent_id", Integer.TYPE)
					.addField("original_folder_id", Integer.class)
					.addField("name", String.class)
					.addField("owner_id", Integer.class)
					.addField("created_at", long.class)
					.addField("content_count", Integer.TYPE)
					.addField("modified_at", long.class)
					.addField("min_content_taken_at", long.class)
					.addField("max_content_taken_at", long.class);

			RealmObjectSchema albumFolderShareSchema = schema.create(AlbumFolderShare.class.getSimpleName());
			albumFolderShareSchema.addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
					.addField("folder_id", Integer.TYPE)
					.addField("user_id", Integer.TYPE);

			if (albumSchema != null) {
				albumSchema.addField("hidden", Integer.TYPE);
				albumSchema.addField("cover_photo_id", Integer.class);

				if (albumFolderSchema != null) {
					albumFolderSchema.addRealmListField("albums", albumSchema);
					// folders refers back to AlbumFolder itself, so folders can contain folders as
					// well as albums.
					albumFolderSchema.addRealmListField("folders", albumFolderSchema);
				}
			}

			oldVersion++;
		}

		if (oldVersion == 35) {
			// Creates Account keyed by the uuid string.
			RealmObjectSchema accountSchema = schema.create(Account.class.getSimpleName());
			accountSchema.addField("uuid", String.class, FieldAttribute.PRIMARY_KEY)
					.addField("owner_id", Integer.TYPE)
					.addField("status", String.class)
					.addField("salt", String.class);

			schema.remove("ContentUpload");

			RealmObjectSchema localContentSchema = schema.get(LocalContent.class.getSimpleName());
			if (localContentSchema != null) {
				// Removes the localIdentifier index before the field. This also drops the parent
				// field derived at version 4 and replaces both with a numeric mediaId.
				localContentSchema.removeIndex("localIdentifier")
						.removeField("localIdentifier")
						.removeField("parent")
						.addField("mediaId", long.class);
			}

			RealmObjectSchema contentSchema = schema.get(Content.class.getSimpleName());
			if (contentSchema != null) {
				contentSchema
						.addField("encryption_key", String.class)
						.addField("storage_version", Integer.class)
						.addField("localMediaId", long.class);
				// tzo, location_id and volume_id each become nullable Integers by the same
				// temp-copy-remove-rename sequence. Marking location_id_tmp as INDEXED keeps
				// location_id indexed after the rename.
				contentSchema.addField("tzo_tmp", Integer.class)
						.transform(object -> copyTzoToTemp(object))
						.removeField("tzo")
						.renameField("tzo_tmp", "tzo");
				contentSchema.addField("location_id_tmp", Integer.class, FieldAttribute.INDEXED)
						.transform(object -> copyLocationIdToTemp(object))
						.removeField("location_id")
						.renameField("location_id_tmp", "location_id");
				contentSchema.addField("volume_id_tmp", Integer.class)
						.transform(object -> copyVolumeIdToTemp(object))
						.removeField("volume_id")
						.renameField("volume_id_tmp", "volume_id");
				contentSchema.addField("status", int.class);
				contentSchema.addField("visible", boolean.class, FieldAttribute.INDEXED);
				contentSchema.addField("refCount", Integer.TYPE);
				// Runs after status, visible and refCount exist. It derives visible from the
				// deleted_at field added at version 20.
				contentSchema.transform(object -> setVisibleFromDeletedAt(object));
			}

			RealmObjectSchema contentLocationSchema = schema.get(ContentLocation.class.getSimpleName());
			if (contentLocationSchema != null) {
				// Drops the population column from ContentLocation.
				contentLocationSchema.removeField("population");
			}

			// Recreates Location with a location hierarchy of city, county, state and country ids.
			// These ids are nullable Integers.
			schema.create(Location.class.getSimpleName())
					.addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
					.addField("name", String.class)
					.addField("district", String.class)
					.addField("city_id", Integer.class)
					.addField("county_id", Integer.class)
					.addField("state_id", Integer.class)
					.addField("country_id", Integer.class);

			// Creates Translation, keyed by id. Each row holds a language and several forms of one
			// string.
			schema.create(Translation.class.getSimpleName())
					.addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
					.addField("type", Integer.class)
					.addField("record_id", Integer.class)
					.addField("language", String.class)
					.addField("string", String.class)
					.addField("short_string", String.class)
					.addField("ascii_string", String.class);

			RealmObjectSchema folderRealmSchema = schema.get(AutoUploadFolder.class.getSimpleName());
			if (folderRealmSchema != null) {
				// Drops path from AutoUploadFolder. The name derived from it at version 4 stays.
				folderRealmSchema.removeField("path");
			}

			RealmObjectSchema albumRealmSchema = schema.get(AlbumContent.class.getSimpleName());
			if (albumRealmSchema != null) {
				// Removes the is_deleted flag that version 20 added to AlbumContent.
				albumRealmSchema.removeField("is_deleted");
			}

			RealmObjectSchema realmSchema = schema.get(Album.class.getSimpleName());
			if (realmSchema != null) {
				// Gives Album the same modified and taken-date range columns that AlbumFolder
				// received at version 34.
				realmSchema.addField("modified_at", long.class)
						.addField("min_content_taken_at", long.class)
						.addField("max_content_taken_at", long.class);
			}

			oldVersion++;
		}

		if (oldVersion == 36) {
			RealmObjectSchema faceSchema = schema.get(Face.class.getSimpleName());
			RealmObjectSchema contentSchema = schema.get(Content.class.getSimpleName());
			// The faceContent list needs both classes, so it is added only when Face and Content
			// both exist.
			if (faceSchema != null && contentSchema != null) {
				faceSchema.addRealmListField("faceContent", contentSchema);
			}

			oldVersion++;
		}

		if (oldVersion == 37) {
			RealmObjectSchema contentSchema = schema.get(Content.class.getSimpleName());
			if (contentSchema != null) {
				contentSchema.addField("caption", String.class);
			}

			oldVersion++;
		}

		// This last block does not increment oldVersion. A block added for version 39 would run in
		// the same call only if the increment is added here.
		if (oldVersion == 38) {
			RealmObjectSchema userShareSchema = schema.get(UserShare.class.getSimpleName());
			if (userShareSchema != null) {
				userShareSchema.addField("grants", int.class);
			}
		}
	}

	/**
	 * Stores the current System.nanoTime reading in bucketId for the row being visited.
	 */
	private static void setBucketIdToNanoTime(DynamicRealmObject object) {
			object.setLong("bucketId", System.nanoTime());
	}

	private static void copyFilesizeToTmp(DynamicRealmObject object) {
		// getInt reads the old int column and the value widens exactly to long. For example,
		// 3000000 is stored as 3000000L.
		object.setLong("filesize_tmp", object.getInt("filesize"));
	}

	private static void deriveNameFromPath(DynamicRealmObject object) {
		// The substring starts at the last slash and keeps it. For example, "/sdcard/DCIM/Camera"
		// yields "/Camera".
		String path = object.getString("path");
		object.setString("name", path.substring(path.lastIndexOf("/")));
	}

	private static void deriveParentFromLocalIdentifier(DynamicRealmObject object) {
		String localIdentifier = object.getString("localIdentifier");
		// The substring stops before the last slash. For example, "a/b/c.jpg" yields "a/b".
		object.setString("parent", localIdentifier.substring(0, localIdentifier.lastIndexOf("/")));
	}

	/**
	 * Long.MIN_VALUE is written only when taken is null or empty. Other rows are left as they are.
	 */
	private static void setDefaultTakenAt(DynamicRealmObject object) {
		String date = object.getString("taken");
		if (date == null || date.isEmpty()) {
			object.setLong("taken_at", Long.MIN_VALUE);
		}
	}

	private static void copyDurationToTemp(DynamicRealmObject object) {
		// The primitive int is boxed into the nullable Integer column. For example, 90 becomes 90.
		object.set("duration_temp", object.getInt("duration"));
	}

	private static void copyCountryIdToCode(DynamicRealmObject object) {
		// The countryId string is copied as-is into country_code.
		object.set("country_code", object.getString("countryId"));
	}

	private static void setAddedByDefault(DynamicRealmObject object) {
		// Sets added_by to 0, so no existing row holds null.
		object.set("added_by", 0);
	}

	/**
	 * The int duration widens exactly to a double, for example 42 becomes 42.0. The version 17
	 * step made duration a nullable Integer, so a missing value is left as null.
	 */
	private static void copyDurationToTempDouble(DynamicRealmObject object) {
		if (!object.isNull("duration")) {
			object.setDouble("duration_temp", object.getInt("duration"));
		}
	}

	private static void copyLensIdToTemp(DynamicRealmObject object) {
		// Reads the primitive lens_id, which cannot be null, and writes it into the nullable
		// Integer column.
		object.setInt("lens_id_temp", object.getInt("lens_id"));
	}

	private static void setStartDefault(DynamicRealmObject object) {
		// Gives every existing MigrationState row a start of 0L.
		object.setLong("start", 0L);
	}

	private static void setEndDefault(DynamicRealmObject object) {
		// Gives every existing MigrationState row an end of 0L.
		object.setLong("end", 0L);
	}

	private static void copyTzoToTemp(DynamicRealmObject object) {
		// Copies each primitive tzo into the nullable temporary column.
		object.setInt("tzo_tmp", object.getInt("tzo"));
	}

	private static void copyLocationIdToTemp(DynamicRealmObject object) {
		// Copies each location_id into the indexed temporary column.
		object.setInt("location_id_tmp", object.getInt("location_id"));
	}

	private static void copyVolumeIdToTemp(DynamicRealmObject object) {
		// Copies each volume_id into the nullable temporary column.
		object.setInt("volume_id_tmp", object.getInt("volume_id"));
	}

	private static void setVisibleFromDeletedAt(DynamicRealmObject object) {
		// visible is true exactly when deleted_at is null. For example, a null deleted_at gives
		// true and a value of 1500 gives false.
		object.setBoolean("visible", object.get("deleted_at") == null);
	}

	/**
	 * Treats any two SchemaMigration instances as equal, since the class holds no state.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof SchemaMigration;
	}

	@Override
	public int hashCode() {
		return 420;
	}
}
