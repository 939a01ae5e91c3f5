package lanmevia.mb32.model

/**
 * Body of a batch playlist import: the playlists to create, sent as a JSON array.
 */
class BackupBatchImport : ArrayList<BackupBatchImportList>()
