#!/usr/bin/env bash
# Starts a local MariaDB on 127.0.0.1:3306 with its own data directory (Debian's mariadb-server,
# installed when missing), then creates the database and user that src/main/resources/system.properties
# names, and the recruit_candidate table that no mapping creates. Safe to run again; on a data directory
# made before the history mappings said foreign-key="none", it drops the keys from browse history to
# the houses that the clean-up deletes (hbm2ddl=update never drops a key).
set -euo pipefail
DATA=${HBWEBSITE_DB_DIR:-/tmp/hbwebsite-mariadb}
SOCK=$DATA/mysqld.sock
if ! command -v mariadbd >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
	# the package's own server, where it starts, would hold the port
	service mariadb stop >/dev/null 2>&1 || true
fi
export PATH=$PATH:/usr/sbin
if ! mariadb-admin --socket="$SOCK" ping >/dev/null 2>&1; then
	if [ ! -d "$DATA/mysql" ]; then
		mkdir -p "$DATA"
		mariadb-install-db --user=root --datadir="$DATA" >/dev/null
	fi
	setsid mariadbd --user=root --datadir="$DATA" --socket="$SOCK" --port=3306 --bind-address=127.0.0.1 \
		--skip-name-resolve --pid-file="$DATA/mysqld.pid" --log-error="$DATA/error.log" </dev/null >/dev/null 2>&1 &
	for i in $(seq 60); do
		mariadb-admin --socket="$SOCK" ping >/dev/null 2>&1 && break
		sleep 1
	done
fi
mariadb --socket="$SOCK" -u root <<'SQL'
CREATE DATABASE IF NOT EXISTS hbwebsite CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'hbwebsite'@'%' IDENTIFIED BY 'hbwebsite';
GRANT ALL ON hbwebsite.* TO 'hbwebsite'@'%';
CREATE TABLE IF NOT EXISTS hbwebsite.recruit_candidate (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	applytime DATETIME,
	status INT,
	deleteflag INT NOT NULL DEFAULT 0
);
ALTER TABLE IF EXISTS hbwebsite.member_browsed_sh_history_before_bespeak DROP FOREIGN KEY IF EXISTS FKFB8A0F9ACEBB6DDF;
ALTER TABLE IF EXISTS hbwebsite.member_browsed_rh_history_before_bespeak DROP FOREIGN KEY IF EXISTS FK7759C299419E04E4;
SQL
echo "MariaDB ready on 127.0.0.1:3306 (data in $DATA)"
