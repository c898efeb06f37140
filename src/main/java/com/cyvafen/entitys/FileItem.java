/*
 * Maps table file_item: one row of file metadata with bucket, path, name, mime type, size and
 * description, plus scope, entityType and identifier fields, audit fields and a public flag. It
 * maps no relations, so JPA loads nothing beyond this row.
 */
package com.cyvafen.entitys;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "file_item")
public class FileItem {

    /**
     * Null until the database assigns it on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String scope;
    private String entityType;
    /**
     * identifier is a plain Long, not a mapped relation, so JPA neither loads nor checks any row
     * it may refer to.
     */
    private Long identifier;
    private String bucketName;
    private String fileName;
    private String mimeType;
    private String filePath;
    /**
     * Long, so values larger than Integer.MAX_VALUE, 2147483647, fit.
     */
    private Long fileSize;
    private String description;
    /**
     * createdDate and createdBy have no callbacks and stay null unless set.
     */
    private Date createdDate;
    private String createdBy;
    /**
     * Boolean, so it can be null as well as true or false, and unboxing a null into boolean throws
     * NullPointerException. Because the getter is getIsPublic, Jackson names the property
     * isPublic.
     */
    private Boolean isPublic;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public Long getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Long identifier) {
        this.identifier = identifier;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Boolean getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Boolean isPublic) {
        this.isPublic = isPublic;
    }
}
