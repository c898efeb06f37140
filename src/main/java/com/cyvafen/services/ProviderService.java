/*
 * Sends notification mails for a provider. It reads the provider's user links, keeps users of the
 * wanted types who have an email, and sends each one a separate message. The subject comes from
 * configuration and the body is the given data as JSON. Failures are handled per recipient, so one
 * logged error does not stop the rest.
 */
package com.cyvafen.services;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.cyvafen.entitys.Proveedores;
import com.cyvafen.entitys.Users;
import com.cyvafen.entitys.UsersProveedores;
import com.cyvafen.repository.ProvidersUserRepository;

import java.io.File;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Service;

@Service
public class ProviderService {

    Logger log = LoggerFactory.getLogger(ProviderService.class);

    @Autowired
    ProvidersUserRepository providersUserRepository;

    @Autowired
    JavaMailSender mailSender;

    @Autowired
    Environment env;

    /**
     * Sender address from the settings; startup fails if com.cyvafen.mail.from is not defined,
     * because the placeholder has no default.
     */
    @Value("${com.cyvafen.mail.from}")
    private String from;

    ObjectMapper mapper = new ObjectMapper();

    /**
     * Mails the data, as JSON, to each user linked to the provider whose type is one of userTypes,
     * with the subject of the notification id and the files of attachments (may be null).
     */
    public void sendEmailsNotification(Long providerId, Object data, List<String> userTypes, int notificationId,
            List<String> attachments) {
        // Read once per call; if no property matches, getProperty gives null.
        String subject = env.getProperty("com.cyvafen.notification." + notificationId);
        // A Proveedores holding only the id is enough, because the derived query compares the
        // provider by id.
        for (UsersProveedores link : providersUserRepository.findByProveedoresId(new Proveedores(providerId))) {
            Users user = link.getUsersId();
            if (!userTypes.contains(user.getUserType()) || user.getEmail() == null) {
                continue;
            }
            try {
                MimeMessage message = mailSender.createMimeMessage();
                // The true flag turns on multipart mode, which addAttachment needs.
                MimeMessageHelper helper = new MimeMessageHelper(message, true, "UTF-8");
                helper.setFrom(from);
                helper.setTo(user.getEmail());
                helper.setSubject(subject);
                helper.setText(mapper.writeValueAsString(data));
                if (attachments != null) {
                    for (String path : attachments) {
                        File file = new File(path);
                        // The attachment takes only the file's own name, without its folder.
                        helper.addAttachment(file.getName(), file);
                    }
                }
                mailSender.send(message);
                log.info("Notification {} sent to {}", notificationId, user.getEmail());
            } catch (Exception e) {
                log.error("Error sending notification {} to {}", notificationId, user.getEmail(), e);
            }
        }
    }
}
