-- Run as the database's root: creates the databases (cyvafen to run, cyvafen_test for the tests) and their user.
-- Tables and procedures come from src/main/resources/schema.sql when the service starts.
CREATE DATABASE IF NOT EXISTS cyvafen;
DROP DATABASE IF EXISTS cyvafen_test;
CREATE DATABASE cyvafen_test;
CREATE USER IF NOT EXISTS 'cyvafen'@'localhost' IDENTIFIED BY 'cyvafen';
GRANT ALL PRIVILEGES ON cyvafen.* TO 'cyvafen'@'localhost';
GRANT ALL PRIVILEGES ON cyvafen_test.* TO 'cyvafen'@'localhost';
FLUSH PRIVILEGES;
