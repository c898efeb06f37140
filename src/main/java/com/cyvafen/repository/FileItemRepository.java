/*
 * Spring Data repository for file records, which are found by their exact scope, entity type and
 * numeric identifier.
 */
package com.cyvafen.repository;

import com.cyvafen.entitys.FileItem;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface FileItemRepository extends JpaRepository<FileItem, Long> {

    List<FileItem> findByScopeAndEntityTypeAndIdentifier(String scope, String entityType, Long identifier);

}
