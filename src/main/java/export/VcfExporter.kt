package export

// Writes contacts out as vCard (.vcf) for backups.
class VcfExporter
