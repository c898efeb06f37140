-- Tables of the service, run at start (spring.datasource.schema); statements end in $$
CREATE TABLE IF NOT EXISTS users (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_name VARCHAR(100) NOT NULL UNIQUE,
    password VARCHAR(64),
    nombre VARCHAR(200),
    email VARCHAR(200),
    user_type VARCHAR(50)
)$$
CREATE TABLE IF NOT EXISTS proveedores (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    nombre VARCHAR(200)
)$$
CREATE TABLE IF NOT EXISTS users_proveedores (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    users_id BIGINT NOT NULL REFERENCES users (id),
    proveedores_id BIGINT NOT NULL REFERENCES proveedores (id),
    created_date DATETIME,
    updated_date DATETIME
)$$
CREATE TABLE IF NOT EXISTS kpi (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    nombre VARCHAR(200)
)$$
CREATE TABLE IF NOT EXISTS areas (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    nombre VARCHAR(200),
    kpi_id BIGINT REFERENCES kpi (id)
)$$
CREATE TABLE IF NOT EXISTS categorias (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    nombre VARCHAR(200),
    areas_id BIGINT REFERENCES areas (id)
)$$
CREATE TABLE IF NOT EXISTS evaluacion_proveedor (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    proveedores_id BIGINT REFERENCES proveedores (id),
    year VARCHAR(4),
    month VARCHAR(2),
    estado VARCHAR(50),
    meta INT,
    created_by VARCHAR(100),
    created_date DATETIME,
    updated_date DATETIME
)$$
CREATE TABLE IF NOT EXISTS evaluacion (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    proveedores_id BIGINT REFERENCES proveedores (id),
    areas_id BIGINT REFERENCES areas (id),
    evaluacion_proveedor_id BIGINT REFERENCES evaluacion_proveedor (id),
    calificacion DECIMAL(10,2),
    meta INT,
    estado VARCHAR(50),
    year VARCHAR(4),
    created_date DATETIME
)$$
CREATE TABLE IF NOT EXISTS evaluacion_det (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    evaluacion_id BIGINT REFERENCES evaluacion (id),
    categorias_id BIGINT REFERENCES categorias (id),
    calificacion_actual DECIMAL(10,2),
    mes DATE,
    created_date DATETIME,
    updated_date DATETIME,
    updated_by VARCHAR(100)
)$$
CREATE TABLE IF NOT EXISTS evaluacion_det_commentarios (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    evaluacion_det_id BIGINT REFERENCES evaluacion_det (id),
    comentario VARCHAR(4000),
    created_by VARCHAR(100),
    created_date DATETIME,
    updated_by VARCHAR(100),
    updated_date DATETIME
)$$
CREATE TABLE IF NOT EXISTS file_item (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    scope VARCHAR(100),
    entity_type VARCHAR(100),
    identifier BIGINT,
    bucket_name VARCHAR(200),
    file_name VARCHAR(255),
    mime_type VARCHAR(100),
    file_path VARCHAR(1000),
    file_size BIGINT,
    description VARCHAR(1000),
    created_date DATETIME,
    created_by VARCHAR(100),
    is_public BOOLEAN
)$$
CREATE TABLE IF NOT EXISTS proveedor_agenda (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    proveedor_id BIGINT REFERENCES proveedores (id),
    year INT,
    es_relevante BOOLEAN,
    fecha DATE,
    descripcion VARCHAR(1000)
)$$
CREATE TABLE IF NOT EXISTS scorecard_provider (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    proveedores_id BIGINT REFERENCES proveedores (id),
    year VARCHAR(4),
    month VARCHAR(2),
    status VARCHAR(50),
    calificacion DECIMAL(10,2)
)$$
CREATE TABLE IF NOT EXISTS plan_accion (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    proveedor_id BIGINT REFERENCES proveedores (id),
    year INT,
    descripcion VARCHAR(1000),
    updated_by VARCHAR(100)
)$$
CREATE TABLE IF NOT EXISTS plan_accion_det (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    plan_accion_id BIGINT REFERENCES plan_accion (id),
    descripcion VARCHAR(1000),
    estatus VARCHAR(50),
    avance INT,
    created_date DATETIME
)$$
-- Each rated category with its provider, year, month, area and meta: the score that the procedures average
CREATE OR REPLACE VIEW evaluacion_score AS
SELECT ep.proveedores_id, ep.year, ep.month, e.areas_id, e.meta, d.categorias_id, d.calificacion_actual
FROM evaluacion_det d
JOIN evaluacion e ON e.id = d.evaluacion_id
JOIN evaluacion_proveedor ep ON ep.id = e.evaluacion_proveedor_id$$
-- Sets the scorecard of a provider's month to the month's score; a new one starts as NO INICIADO
DROP PROCEDURE IF EXISTS pc_create_up_scorecard$$
CREATE PROCEDURE pc_create_up_scorecard(IN p_provider_id INT, IN p_year INT, IN p_month INT)
BEGIN
    DECLARE v_calificacion DECIMAL(10,2);
    SELECT ROUND(AVG(calificacion_actual), 2) INTO v_calificacion FROM evaluacion_score
    WHERE proveedores_id = p_provider_id AND year = p_year AND month = p_month;
    IF EXISTS (SELECT 1 FROM scorecard_provider
               WHERE proveedores_id = p_provider_id AND year = p_year AND month = p_month) THEN
        UPDATE scorecard_provider SET calificacion = v_calificacion
        WHERE proveedores_id = p_provider_id AND year = p_year AND month = p_month;
    ELSE
        INSERT INTO scorecard_provider (proveedores_id, year, month, status, calificacion)
        VALUES (p_provider_id, p_year, p_month, 'NO INICIADO', v_calificacion);
    END IF;
END$$
-- Report procedures read by OracleSPComponent; a p_year of 0 means every year
DROP PROCEDURE IF EXISTS GET_DETAIL_GLOBAL$$
CREATE PROCEDURE GET_DETAIL_GLOBAL(IN pkpi_id INT)
SELECT p.id proveedor_id, p.nombre proveedor, a.id area_id, a.nombre area, s.year, s.month,
       ROUND(AVG(s.calificacion_actual), 2) calificacion
FROM evaluacion_score s
JOIN proveedores p ON p.id = s.proveedores_id
JOIN areas a ON a.id = s.areas_id
WHERE a.kpi_id = pkpi_id
GROUP BY p.id, p.nombre, a.id, a.nombre, s.year, s.month
ORDER BY p.id, a.id, s.year, s.month + 0$$
DROP PROCEDURE IF EXISTS P_GET_DETAIL_BY_PROVIDER$$
CREATE PROCEDURE P_GET_DETAIL_BY_PROVIDER(IN p_provider_id INT, IN p_year INT)
SELECT p.id proveedor_id, p.nombre proveedor, a.id area_id, a.nombre area, s.year, s.month,
       ROUND(AVG(s.calificacion_actual), 2) calificacion
FROM evaluacion_score s
JOIN proveedores p ON p.id = s.proveedores_id
JOIN areas a ON a.id = s.areas_id
WHERE s.proveedores_id = p_provider_id AND (p_year = 0 OR s.year = p_year)
GROUP BY p.id, p.nombre, a.id, a.nombre, s.year, s.month
ORDER BY a.id, s.year, s.month + 0$$
DROP PROCEDURE IF EXISTS GET_DETAIL_GLOBAL_MONTH$$
CREATE PROCEDURE GET_DETAIL_GLOBAL_MONTH(IN pkpi_id INT)
SELECT s.year, s.month, COUNT(DISTINCT s.proveedores_id) proveedores, ROUND(AVG(s.calificacion_actual), 2) calificacion
FROM evaluacion_score s
JOIN areas a ON a.id = s.areas_id
WHERE a.kpi_id = pkpi_id
GROUP BY s.year, s.month
ORDER BY s.year, s.month + 0$$
DROP PROCEDURE IF EXISTS P_GET_TREND_GLOBAL_MONTH$$
CREATE PROCEDURE P_GET_TREND_GLOBAL_MONTH(IN p_providerId INT)
SELECT year, month, ROUND(AVG(calificacion_actual), 2) calificacion
FROM evaluacion_score
WHERE proveedores_id = p_providerId
GROUP BY year, month
ORDER BY year, month + 0$$
DROP PROCEDURE IF EXISTS P_GET_PROGRESS_ACTION_PLAN$$
CREATE PROCEDURE P_GET_PROGRESS_ACTION_PLAN(IN p_providerId INT, IN p_year INT)
SELECT pa.id plan_accion_id, pa.descripcion, COUNT(d.id) puntos, COALESCE(ROUND(AVG(d.avance), 2), 0) avance
FROM plan_accion pa
LEFT JOIN plan_accion_det d ON d.plan_accion_id = pa.id
WHERE pa.proveedor_id = p_providerId AND (p_year = 0 OR pa.year = p_year)
GROUP BY pa.id, pa.descripcion
ORDER BY pa.id$$
DROP PROCEDURE IF EXISTS P_GET_ACTION_PLAN_STATUS$$
CREATE PROCEDURE P_GET_ACTION_PLAN_STATUS(IN p_providerId INT, IN p_year INT)
SELECT d.estatus, COUNT(*) total
FROM plan_accion pa
JOIN plan_accion_det d ON d.plan_accion_id = pa.id
WHERE pa.proveedor_id = p_providerId AND (p_year = 0 OR pa.year = p_year)
GROUP BY d.estatus
ORDER BY d.estatus$$
DROP PROCEDURE IF EXISTS P_GET_GLOBAL_AVG$$
CREATE PROCEDURE P_GET_GLOBAL_AVG(IN p_providerId INT, IN p_year INT)
SELECT a.id area_id, a.nombre area, ROUND(AVG(s.calificacion_actual), 2) promedio
FROM evaluacion_score s
JOIN areas a ON a.id = s.areas_id
WHERE s.proveedores_id = p_providerId AND (p_year = 0 OR s.year = p_year)
GROUP BY a.id, a.nombre
ORDER BY a.id$$
DROP PROCEDURE IF EXISTS GET_RESUME_SCORE_AREA$$
CREATE PROCEDURE GET_RESUME_SCORE_AREA(IN p_scoreprovider_id INT)
SELECT a.id area_id, a.nombre area, ROUND(AVG(s.calificacion_actual), 2) calificacion, ROUND(AVG(s.meta), 2) meta
FROM scorecard_provider sp
JOIN evaluacion_score s ON s.proveedores_id = sp.proveedores_id AND s.year = sp.year AND s.month = sp.month
JOIN areas a ON a.id = s.areas_id
WHERE sp.id = p_scoreprovider_id
GROUP BY a.id, a.nombre
ORDER BY a.id$$
DROP PROCEDURE IF EXISTS GET_SCOREPRO_CATEGORY_SCORES$$
CREATE PROCEDURE GET_SCOREPRO_CATEGORY_SCORES(IN p_scoreprovider_id INT, IN p_area_id INT)
SELECT c.id categoria_id, c.nombre categoria, ROUND(AVG(s.calificacion_actual), 2) calificacion
FROM scorecard_provider sp
JOIN evaluacion_score s ON s.proveedores_id = sp.proveedores_id AND s.year = sp.year AND s.month = sp.month
JOIN categorias c ON c.id = s.categorias_id
WHERE sp.id = p_scoreprovider_id AND s.areas_id = p_area_id
GROUP BY c.id, c.nombre
ORDER BY c.id$$
DROP PROCEDURE IF EXISTS GET_RESUME_LASTEST_MONTHS$$
CREATE PROCEDURE GET_RESUME_LASTEST_MONTHS(IN p_provider_id INT, IN p_year INT)
SELECT id scorecard_id, month, calificacion, status
FROM scorecard_provider
WHERE proveedores_id = p_provider_id AND (p_year = 0 OR year = p_year)
ORDER BY year, month + 0$$
DROP PROCEDURE IF EXISTS P_GET_HISTORIC_SCORE$$
CREATE PROCEDURE P_GET_HISTORIC_SCORE(IN p_provider_id INT, IN p_year INT)
SELECT year, ROUND(AVG(calificacion), 2) calificacion
FROM scorecard_provider
WHERE proveedores_id = p_provider_id AND (p_year = 0 OR year <= p_year)
GROUP BY year
ORDER BY year$$
